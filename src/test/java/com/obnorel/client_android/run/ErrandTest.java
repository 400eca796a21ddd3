package com.obnorel.client_android.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.AccountBase;

import org.junit.Test;

import studio.sytator.obnorel.R;

public class ErrandTest extends AccountBase {

    /** G (unreached, started by their own intents): the errand address screen lists its 5 rows and closes with back; the order detail opens. */
    @Test
    public void errandScreens() {
        RunAddressActivity address = start(RunAddressActivity.class);
        RecyclerView rows = address.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 5);
        // the phone rows' area-code pickers say what they are; no "More" that does nothing
        assertTrue(texts(address.getWindow().getDecorView()).contains(address.getString(R.string.lay_area_code_tv_spare)));
        assertFalse(texts(address.getWindow().getDecorView()).contains(address.getString(R.string.lay_more)));
        click(address, R.id.iv_back);
        assertTrue(address.isFinishing());
        RunOrderDetailActivity detail = start(RunOrderDetailActivity.class);
        click(detail, R.id.iv_back);
        assertEquals(false, detail.isFinishing());
    }
}
