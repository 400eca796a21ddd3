package com.obnorel.client_android.fair;

import org.junit.Test;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.J2Base;

import studio.sytator.obnorel.R;

public class J2FairTest extends J2Base {

    @Test
    public void marketTabShowsProducts() {
        MainActivity main = main();
        view(main, R.id.rb_main_fair).performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "Apples 1 kg"));
    }
}
