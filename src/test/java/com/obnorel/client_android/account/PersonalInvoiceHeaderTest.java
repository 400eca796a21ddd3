/*
 * Robolectric test that logs in, adds a personal invoice header from the header list and checks
 * that a new list screen shows it after saving.
 */
package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.obnorel.client_android.order.OrderBase;

import org.junit.Test;

import studio.sytator.obnorel.R;

public class PersonalInvoiceHeaderTest extends OrderBase {

    /** A personal invoice header added from the header list is saved and listed. */
    @Test
    public void addPersonalHeader() {
        login();
        ManageHeadersActivity headers = start(ManageHeadersActivity.class);
        headers.findViewById(R.id.button_add).performClick();
        Intent next = nextStarted();
        // The add button must start AddNewHeadersActivity; its intent is checked before that
        // activity is started.
        assertEquals(AddNewHeadersActivity.class.getName(), next.getComponent().getClassName());
        AddNewHeadersActivity add = start(next);
        ((CompoundButton) add.findViewById(R.id.button_other)).setChecked(true);
        ((EditText) add.findViewById(R.id.ed_name)).setText("Mia Virtanen");
        // With Other checked, a name alone enables Save.
        assertTrue(add.findViewById(R.id.button_save).isEnabled());
        add.findViewById(R.id.button_save).performClick();
        waitFor(add::isFinishing);
        ManageHeadersActivity again = start(ManageHeadersActivity.class);
        waitFor(() -> shows(again, "Mia Virtanen"));
    }
}
