/*
 * Opens the review photo browser on three photos with the second one chosen, then checks that the
 * pager starts on it and that the indicator text follows a page change.
 */
package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.bean.ImageItem;
import com.obnorel.client_android.order.comments.PhotoBrowserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class PhotoBrowserTest extends OrderBase {

    /** The review's photos open at the tapped one and page on, the indicator following. */
    @Test
    public void browsesReviewPhotos() {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String p : new String[]{"/img/a.jpg", "/img/b.jpg", "/img/c.jpg"}) {
            ImageItem i = new ImageItem();
            i.path = p;
            images.add(i);
        }
        // The activity takes a Bundle under the "bundle" extra that holds the zero-based start
        // index imgPosition and the ImageItem list imagelist.
        Bundle bundle = new Bundle();
        bundle.putInt("imgPosition", 1);
        bundle.putParcelableArrayList("imagelist", images);
        PhotoBrowserActivity a = start(new Intent(RuntimeEnvironment.getApplication(), PhotoBrowserActivity.class).putExtra("bundle", bundle));
        ViewPager pager = a.findViewById(R.id.vp_photo_browser);
        TextView indicator = a.findViewById(R.id.tv_indicator);
        assertEquals(1, pager.getCurrentItem());
        // The indicator counts from one: index 1 of 3 reads "2/3", and index 2 reads "3/3".
        assertEquals("2/3", indicator.getText().toString());
        // With smoothScroll false the page switches at once, so the indicator can be read without
        // waiting.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", indicator.getText().toString());
    }
}
