/*
 * Checks that a friend who redeemed the demo user's invite code shows up both in the demo's
 * ranking row and in its invite history. A second account is signed in straight through the REST
 * helper and saves the code. The demo user then logs in, and InviteFragment is hosted in a bare
 * activity so its lists can be read. From the ranking, a click opens the history screen, which is
 * started from the captured intent.
 */
package com.obnorel.client_android.newshidou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.AccountBase;
import com.obnorel.client_android.newshidou.activity.InviteHistoryActivity;
import com.obnorel.client_android.newshidou.adapter.InviteHistoryAdapter;
import com.obnorel.client_android.restaurant.RestaurantBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import studio.sytator.obnorel.R;

@Config(qualifiers = "w400dp-h2000dp")
public class InviteTest extends AccountBase {

    /** Unreached, hosted by its own activity: Anna took the demo user's code; the ranking shows Demo first with the bonus, the history lists Anna. */
    @Test
    public void rankingAndHistory() throws Exception {
        // Signs in over the API with an empty token, because no session exists yet. The token it
        // returns is used for the next call.
        String anna = RestaurantBase.post("v1/login/login", "", "{\"login_method\":1,\"mobile\":\"409876543\",\"password\":\"654321\"}")
                .getJSONObject("data").getString("token");
        assertEquals(10000, RestaurantBase.post("v1/user/saveCode", anna, "{\"code\":\"DEMO01\"}").getInt("error_code"));
        loginDemo();
        // A plain FragmentActivity is enough to host the fragment. commitNow adds it
        // synchronously, so its views exist before the lookup below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InviteFragment()).commitNow();
        RecyclerView rank = host.findViewById(R.id.jidourank_list_rv);
        waitFor(() -> rank.getChildCount() > 0);
        View first = rank.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.rank_tv)).getText().toString());
        assertEquals("Demo", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        // 170 fits the demo's 120 seeded beans plus the 50-bean bonus for the one friend invited.
        assertEquals("170", ((TextView) first.findViewById(R.id.jindounum_tv)).getText().toString());
        waitText(host, "Get 50 beans for every friend you invite");

        host.findViewById(R.id.invite_history_tv).performClick();
        InviteHistoryActivity history = start(started(InviteHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.invite_history_rv);
        waitFor(() -> rows.getChildCount() > 0);
        // The friend's phone shows masked: "409876543" becomes "****6543".
        assertEquals("****6543", ((TextView) rows.getChildAt(0).findViewById(R.id.phone)).getText().toString());
        assertEquals(1, ((InviteHistoryAdapter) rows.getAdapter()).getData().size());
    }
}
