/*
 * Lets the user edit an order note. initView fills the box from the "noteContent" extra and lists
 * saved NoteDate rows as chips that append their text to the note. Leaving through the back key or
 * either title-bar button calls backResult. backResult stores a non-empty note in the history,
 * returns it with result code 200, and finishes.
 */
package com.obnorel.client_android.order;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.obnorel.client_android.db.NoteDate;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

/**备注信息界面
 */

public class NoteActivity extends MVPBaseActivity {
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.note_edit)
    EditText note_edit;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    public void initView() {
        align_right_img.setImageResource(R.drawable.right_icon);
        String noteContent = getIntent().getStringExtra("noteContent");
        // An incoming value equal to the localised "none" string counts as no note, so the box
        // starts empty.
        if (getString(R.string.none).equals(noteContent)) {
            noteContent = "";
        }
        note_edit.setText(noteContent);

        mImmersionBar.titleBar(view);
        left_menu_tv.setText(R.string.note);
        top_menu_left.setImageResource(R.drawable.icon_back);
        flexbox.addView(new TextView(NoteActivity.this));
        List<NoteDate> noteDates = DataSupport.findAll(NoteDate.class);
        if (noteDates != null) {
            // Chips are added in reverse of the order findAll returns, after one blank TextView
            // already placed first in the flexbox.
            for (int i = noteDates.size() - 1; i >= 0; i--) {
                flexbox.addView(createNewFlexItemTextView(noteDates.get(i)));
            }
        }
    }

    private TextView createNewFlexItemTextView(final NoteDate noteDate) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(noteDate.getName());
        textView.setTextSize(12);
        textView.setBackgroundResource(R.drawable.shape_not_click_04gray_background);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String noteInfo = null;
                if (note_edit.getText() != null) {
                    noteInfo = note_edit.getText().toString();
                }
                // Appends with no separator: "No ice" plus chip "Spicy" gives "No iceSpicy".
                note_edit.setText(noteInfo + noteDate.getName());
            }
        });
        int paddingVertical = PxDpUtil.dp2px(4);
        int paddingHorizontal = PxDpUtil.dp2px(8);
        // Relative padding puts the 8dp horizontal inset at start and end, so it mirrors in
        // right-to-left layouts.
        ViewCompat.setPaddingRelative(textView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int margin = PxDpUtil.dp2px(16);
        layoutParams.setMargins(margin, PxDpUtil.dp2px(16), margin, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_note;
    }

    @OnClick({R.id.top_menu_left, R.id.align_right_layout})
    void onClick(View v) {
        switch (v.getId()) {
            // Both title-bar buttons behave the same: save if non-empty, return the note and
            // close.
            case R.id.top_menu_left:
                backResult();
                break;
            case R.id.align_right_layout:
                backResult();
                break;
        }
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // Nothing here needs a presenter, so none is created.
        return null;
    }

    @Override
    public void onBackPressed() {
        // backResult has already set the result and called finish before the default back handling
        // runs.
        backResult();
        super.onBackPressed();
    }

    private void backResult() {
        String note = null;
        if (note_edit.getText() != null && !note_edit.getText().toString().isEmpty()) {
            note = note_edit.getText().toString();

            NoteDate noteDate = new NoteDate();
            noteDate.setName(note);

            List<NoteDate> noteDates = DataSupport.findAll(NoteDate.class);
            if (noteDates != null) {
                // Only rows at index 0 and 1 survive, and then the new note is appended. Five
                // saved notes become indices 0, 1 and the new one, three rows in all. There is no
                // duplicate check, so repeating a note stores it again.
                if (noteDates.size() > 1) {
                    for (int i = noteDates.size() - 1; i >= 0; i--) {
                        if (i > 1) {
                            noteDates.get(i).delete();
                            noteDates.remove(i);
                        }
                    }
                }
                noteDates.add(noteDate);
                // saveAll writes the kept rows again together with the new note.
                DataSupport.saveAll(noteDates);
            } else {
                noteDate.save();
            }
        }
        Intent intent = getIntent();
        // An empty box leaves note null, so the caller receives a null noteContent extra.
        intent.putExtra("noteContent", note == null ? null : note);
        // The result code is the literal 200, which the caller must compare against rather than
        // RESULT_OK.
        setResult(200, intent);
        finish();
    }

}
