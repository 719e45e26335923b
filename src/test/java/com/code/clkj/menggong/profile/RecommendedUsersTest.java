/*
 * Checks the referred-users screen against the stub server after Acc.login(). One test checks that
 * twelve referrals arrive as a first page of ten, then all twelve after a scroll, and that a user
 * with a different referrer is not counted. The other checks that a failed connection shows the
 * network toast and leaves the list's loading flag false.
 */
package com.code.clkj.menggong.profile;

import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.account.Acc;
import com.code.clkj.menggong.activity.comHomepassword.comPayPassWord.ActtuijianUser;
import com.code.clkj.menggong.base.TempRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendedUsersTest {

    @Test
    public void myReferralsPagedByTen() throws Exception {
        // The logged-in user whose phone is set as the referrer of the twelve users added below.
        StubServer.User me = Acc.login();
        Set<String> mine = new HashSet<>();
        // Twelve fills a first page of ten and leaves two rows for a second page.
        for (int i = 0; i < 12; i++)
            mine.add(Profiles.addUser(me.phone).phone);
        // This user's referrer comes from Acc.phone(), not me.phone, so the final count of 12
        // shows it is kept out of the list.
        Profiles.addUser(Acc.phone());

        ActtuijianUser act = Robolectric.buildActivity(ActtuijianUser.class).setup().get();
        final TempRecyclerView rv = (TempRecyclerView) act.findViewById(R.id.mNearUser);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // An explicit measure and layout at 480×800 gives the RecyclerView bound view holders, so
        // position 0 can be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertTrue(mine.contains(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone)).getText().toString()));

        // Scrolling to position 9, the last row of page one, is followed by the count growing to
        // 12 (10 + 2).
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Cross-checks through the API: page "1" with size "20" returns all twelve at once.
        assertEquals(12, Acc.api().mySpreadList(me.museId, me.password, "1", "20").toBlocking().first().getResult().getSource().size());
    }

    @Test // no connection: the mapped message shows and the list leaves its loading state
    public void noConnectionShowsMessage() throws Throwable {
        Acc.login();
        Acc.offline(() -> {
            ActtuijianUser act = Robolectric.buildActivity(ActtuijianUser.class).setup().get();
            Acc.waitToast("网络连接失败，请检查网络");
            // Reads the list's private mLoading flag by reflection; after the failure it must be
            // false.
            assertFalse(ReflectionHelpers.<Boolean>getField(act.findViewById(R.id.mNearUser), "mLoading"));
        });
    }
}
