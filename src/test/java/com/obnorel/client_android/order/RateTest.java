/*
 * Exercises the rating screen from two entry points: confirming a delivered order on its detail
 * screen, and the Review button of a delivered row on the orders tab. Both tests move the order on
 * the server, give each of the three bars five stars through real touch events, add a comment,
 * submit, and wait for the thanks layout. The first test also checks the bar captions, that Submit
 * stays disabled until every bar is rated, the photo picker round trip, and that my reviews list
 * the new review. The second saves a language before the screen starts and checks the Chinese
 * add-photo art.
 */
package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnorel.client_android.account.MyReviewActivity;
import com.obnorel.client_android.order.comments.CommentsActivity;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class RateTest extends OrderBase {

    /** The list's only item is the add-photo control, its art a word (not one plain colour) wider than tall. */
    private static void assertAddPhoto(RecyclerView photos, int art) {
        // Waits for a single laid-out child, since the art checks below need a non-zero width.
        waitFor(() -> photos.getChildCount() == 1 && photos.getChildAt(0).getWidth() > 0);
        ImageView add = photos.getChildAt(0).findViewById(R.id.iv_img);
        assertShowsWord(add, art);
        assertNotPlain(add);
    }

    /** The user taps the bar's last star: five stars. */
    private static void fiveStars(RatingBar bar) {
        waitFor(() -> bar.getWidth() > 0);
        // The touch lands one pixel inside the bar's right end and vertically centred, so the bar
        // maps it to its top rating.
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        // Down at time 0 and up at 50 ms make one tap; the assertion then demands exactly 5 with
        // no tolerance.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(5f, bar.getRating(), 0f);
    }

    /** A delivered order is confirmed, which opens its rating; stars, a comment and a picked photo are sent and thanked for; my reviews then list it. */
    @Test
    public void confirmThenRateWithPhoto() throws Exception {
        login();
        String sn = placeOrder("offline");
        // Moves the order on with passTime(sn, 13) to the state in which btn_pay_reset on its
        // detail confirms receipt.
        Server.passTime(sn, 13);
        OrderNewDetailActivity detail = detail(sn);
        click(detail.findViewById(R.id.btn_pay_reset));
        // Confirming closes the detail screen and starts the rating screen, which is then built
        // from the next started intent.
        waitFor(detail::isFinishing);
        CommentsActivity a = start(nextStarted());
        View submit = a.findViewById(R.id.commit_coments);
        assertTrue(shows(a, a.getString(R.string.BUTTON_submit)) && !shows(a, a.getString(R.string.lay_ok)));
        RatingBar[] bars = {a.findViewById(R.id.comments_1), a.findViewById(R.id.comments_2), a.findViewById(R.id.comments_3)};
        // each bar has its caption just before it
        int[] captions = {R.string.lay_restaurant, R.string.lay_take_away, R.string.lay_support};
        for (int i = 0; i < bars.length; i++) {
            ViewGroup box = (ViewGroup) bars[i].getParent();
            // A caption is the sibling just before its bar in the same parent, at index i-1 where
            // the bar sits at index i.
            assertEquals(a.getString(captions[i]), ((TextView) box.getChildAt(box.indexOfChild(bars[i]) - 1)).getText().toString());
        }
        for (RatingBar bar : bars) {
            // Checked before each bar is rated, so Submit must stay disabled until the third bar
            // has its stars too.
            assertFalse(submit.isEnabled());
            fiveStars(bar);
        }
        assertTrue(submit.isEnabled());
        ((EditText) a.findViewById(R.id.restaurant_comment)).setText("Great pizza");
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        assertAddPhoto(photos, R.mipmap.uploadphotos_en);
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // The add-photo tap starts the picker for a result; the picker itself is not run, and its
        // answer is handed back below.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("pizza", ".png");
        // Writes a few bytes that open like a PNG file, so the picked path points at an existing
        // file with content.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands back the picked list under extra_result_items, as the picker's result for the
        // intent it was started with.
        shadowOf(a).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        click(submit);
        // layout_type2 is the thanks view that becomes visible once the rating has been sent.
        waitFor(() -> a.findViewById(R.id.layout_type2).getVisibility() == View.VISIBLE);
        assertTrue(shows(a, a.getString(R.string.lay_ok)) && !shows(a, a.getString(R.string.BUTTON_submit)));
        // my reviews list it, without the empty state's "Write a review"
        MyReviewActivity reviews = start(MyReviewActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_review);
        waitFor(() -> list.getChildCount() > 0);
        // The empty state's "Write a review" would show if the list had no review.
        assertFalse(shows(reviews, reviews.getString(R.string.lay_go_comment)));
    }

    /** A delivered order (not yet confirmed) is rated from its row's Review on the orders tab; the rating is taken and thanked for (the screen in Chinese: its add-photo control reads 添加照片). */
    @Test
    public void rateDeliveredFromOrdersTab() throws Exception {
        login();
        Server.passTime(placeOrder("offline"), 13);
        RecyclerView list = ordersTab("Delivered");
        while (nextStarted() != null) ;
        click(list.getChildAt(0).findViewById(R.id.evaluate));
        // Saved after the tap but before the rating screen is created, so that screen starts with
        // this language and shows the uploadphotos_cn art asserted next.
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        CommentsActivity a = start(nextStarted());
        assertAddPhoto(a.findViewById(R.id.recyclerView), R.mipmap.uploadphotos_cn);
        for (int id : new int[]{R.id.comments_1, R.id.comments_2, R.id.comments_3}) fiveStars(a.findViewById(id));
        ((EditText) a.findViewById(R.id.restaurant_comment)).setText("Hot and fast");
        click(a.findViewById(R.id.commit_coments));
        waitFor(() -> a.findViewById(R.id.layout_type2).getVisibility() == View.VISIBLE);
        assertTrue(shows(a, a.getString(R.string.lay_ok)));
    }
}
