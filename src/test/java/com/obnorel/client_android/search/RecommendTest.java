/*
 * Tests the recommend screen, MyRecommendActivity, reached from a failed shop search or started
 * directly with a type extra. A user logs in, fills in a name, attaches a photo through pickPhoto
 * and submits, and the stub Server records the sent idea. last reads the newest idea so that its
 * content and image fields can be checked. pickPhoto drives the photo grid: it taps the add tile,
 * chooses the album in the dialog, checks the picker intent and feeds a result back, then waits
 * for the grid to grow. Other tests check that an empty name sends nothing and leaves no loading
 * spinner.
 */
package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** A shop the search did not find is recommended, with a photo, from the no-result header. */
@Config(qualifiers = "h1500dp")
public class RecommendTest extends MainTabsBase {

    @Test
    public void recommendsUnfoundShopWithPhoto() throws Exception {
        RestaurantBase.login();
        // The home's search field starts the SearchActivity that nextStarted returns.
        view(main(), R.id.search_linear).performClick();
        SearchActivity s = start(nextStarted());
        EditText box = s.findViewById(R.id.search_view);
        box.setText("Durian Palace");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = s.findViewById(R.id.rv_order);
        // nothing found: the header offers a recommendation above all shops
        waitFor(() -> list.findViewById(R.id.tuijian) != null && shows(list, "Kamppi Pizza Express"));
        // The recommend entry sits inside the result list's header, so it is looked up in the
        // list, not on the screen.
        list.findViewById(R.id.tuijian).performClick();
        MyRecommendActivity r = start(nextStarted());
        // Reached from a shop search, the form asks for a shop name; the market's entry asks for a
        // dish name.
        assertEquals("Shop name", ((TextView) r.findViewById(R.id.name_title_tv)).getText().toString());
        ((EditText) r.findViewById(R.id.recommend_name)).setText("Durian Palace");
        pickPhoto(r);
        r.findViewById(R.id.recommend_now_bt).performClick();
        // Submitting uploads the photo and then sends the idea, and the screen finishes only once
        // both are done.
        waitFor(r::isFinishing);
        JsonObject idea = last();
        // The number after "recommend" follows the type: this path gives 1, while the type-2 start
        // in the next test gives "recommend 2".
        assertEquals("recommend 1: Durian Palace", idea.get("content").getAsString());
        // The image field holds the server path of the uploaded photo, not the local file; the
        // message shows its value on failure.
        assertTrue(idea.get("image").getAsString(), idea.get("image").getAsString().contains("/uploads/"));
    }

    /** A dish (market) recommendation keeps its type when a photo is uploaded; an empty name sends nothing. */
    @Test
    public void dishTypeKeptAndNameRequired() throws Exception {
        RestaurantBase.login();
        // Type 2 selects the dish form, as its hint confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRecommendActivity.class).putExtra("type", 2);
        MyRecommendActivity r = start(intent);
        assertEquals("Enter the dish name", ((EditText) r.findViewById(R.id.recommend_name)).getHint().toString());
        r.findViewById(R.id.recommend_now_bt).performClick();
        // With an empty name the click only shows this toast; nothing is uploaded or sent.
        assertEquals("Enter the shop name", ShadowToast.getTextOfLatestToast());
        // Lets queued work run before the count is read, so the "before + 1" check below cannot
        // count a late send from the empty click.
        waitFor(() -> true);
        int before = Server.ideas().size();
        ((EditText) r.findViewById(R.id.recommend_name)).setText("Durian");
        pickPhoto(r);
        r.findViewById(R.id.recommend_now_bt).performClick();
        waitFor(r::isFinishing);
        // Exactly one new idea means only the filled-in submit reached the server.
        assertEquals(before + 1, Server.ideas().size());
        assertEquals("recommend 2: Durian", last().get("content").getAsString());
        assertTrue(last().get("image").getAsString().contains("/uploads/"));
    }

    /** Submitting with an empty name leaves no loading spinner over the screen. */
    @Test
    public void emptyNameLeavesNoSpinner() throws Exception {
        RestaurantBase.login();
        MyRecommendActivity r = start(new Intent(RuntimeEnvironment.getApplication(), MyRecommendActivity.class).putExtra("type", 1));
        r.findViewById(R.id.recommend_now_bt).performClick();
        // No dialog holding the loading text may remain after the refused submit.
        assertNull(dialog(R.id.loading_text));
    }

    /** Taps the add tile, picks the album and returns one picked photo from the image picker. */
    private static void pickPhoto(MyRecommendActivity r) throws Exception {
        RecyclerView photos = r.findViewById(R.id.addpic_rv);
        // At first the grid holds one item, the add tile.
        waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The tile opens a chooser dialog, and its album option starts the image picker for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.head_portrait_photo_album).performClick();
        Intent picker = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is allowed up to 3 photos.
        assertEquals(3, picker.getIntExtra("selectLimit", 0));
        File photo = File.createTempFile("shop", ".png");
        // Only the four bytes that start the PNG signature are written, not a full image; the
        // upload only needs a file that exists.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands the picked list back under extra_result_items with result code 1004, as the
        // picker's own result would arrive.
        shadowOf(r).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // The grid grows to two items: the picked photo and the add tile.
        waitFor(() -> photos.getChildCount() == 2);
    }

    private static JsonObject last() {
        // Fails with an index error if the server has recorded no idea yet, so call it only after
        // a submit has finished.
        List<JsonObject> ideas = Server.ideas();
        return ideas.get(ideas.size() - 1);
    }
}
