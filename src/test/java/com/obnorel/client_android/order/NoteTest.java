package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

public class NoteTest extends OrderBase {

    private static NoteActivity open(String current) {
        return start(new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("noteContent", current));
    }

    private static void save(NoteActivity a, String note) throws Exception {
        ((EditText) a.findViewById(R.id.note_edit)).setText(note);
        click(a.findViewById(R.id.align_right_layout));
    }

    /** A typed note returns to the checkout with code 200; next time it is offered and a tap appends it. */
    @Test
    public void noteIsReturnedAndOffered() throws Exception {
        NoteActivity a = open(RuntimeEnvironment.getApplication().getString(R.string.none));
        assertEquals("", ((EditText) a.findViewById(R.id.note_edit)).getText().toString());
        save(a, "No onions");
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals("No onions", shadowOf(a).getResultIntent().getStringExtra("noteContent"));
        NoteActivity b = open("Ring twice. ");
        ViewGroup chips = b.findViewById(R.id.flexbox);
        chips.getChildAt(1).performClick();
        assertEquals("Ring twice. No onions", ((EditText) b.findViewById(R.id.note_edit)).getText().toString());
    }

    /** Only the first two earlier notes are kept besides the newest, offered newest first; an empty note returns null and is not kept. */
    @Test
    public void keepsThreeNotes() throws Exception {
        for (String n : new String[]{"a", "b", "c", "d", ""}) save(open(""), n);
        NoteActivity last = open("");
        ViewGroup chips = last.findViewById(R.id.flexbox);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) shown.append(((TextView) chips.getChildAt(i)).getText());
        assertEquals("dba", shown.toString());
        save(last, "");
        assertEquals(null, shadowOf(last).getResultIntent().getStringExtra("noteContent"));
    }
}
