package com.obnorel.client_android.newshidou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.AccountBase;
import com.obnorel.client_android.newshidou.activity.ShidouActivity;
import com.obnorel.client_android.newshidou.activity.ShidouHistoryActivity;
import com.obnorel.client_android.newshidou.activity.WithDrawalActivity;
import com.obnorel.client_android.newshidou.activity.WithDrawalDetailActivity;

import org.junit.Test;

import studio.sytator.obnorel.R;

public class BeansScreenTest extends AccountBase {

    /** Unreached, started by its own intent: the bean balance and gifts show; a gift without enough beans is refused; history and withdrawal open; the demo user's history shows how it got its beans. */
    @Test
    public void beansScreen() {
        newUser();
        ShidouActivity screen = start(ShidouActivity.class);
        RecyclerView gifts = screen.findViewById(R.id.shidou_rv);
        waitFor(() -> gifts.getChildCount() > 0);
        assertEquals("0", ((TextView) screen.findViewById(R.id.shidou_num)).getText().toString());
        gifts.getChildAt(0).findViewById(R.id.next_bt).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("baseinvitedialog") != null);
        DialogFragment sure = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("baseinvitedialog");
        sure.getDialog().findViewById(R.id.sure_bt).performClick();
        waitFor(() -> toast("Not enough beans"));

        click(screen, R.id.shidou_num);
        assertNotNull(started(ShidouHistoryActivity.class));
        click(screen, R.id.withdrawal_bt);
        WithDrawalActivity withdrawal = start(started(WithDrawalActivity.class));
        waitFor(() -> ((RecyclerView) withdrawal.findViewById(R.id.withdrawal_rv)).getChildCount() == 6);
        click(withdrawal, R.id.sure_bt);
        assertNotNull(started(WithDrawalDetailActivity.class));
        // the demo user's seeded 120 beans show in the history as a gain
        loginDemo();
        waitText(start(ShidouHistoryActivity.class), "+120");
    }
}
