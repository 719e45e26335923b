/*
 * Robolectric tests of the bank-card and wallet screens, run against the in-process StubServer.
 * Each test creates a fresh user through Wallet.login and drives the real activities by typing
 * into fields and clicking. It then calls Wallet.waitFor, which idles the main looper until the
 * server's answer shows up in a view or a toast. Results are checked both on screen and in the
 * server's stored data or User object, so a change in what the app sends shows up as a wrong
 * balance or a missing record.
 */
package com.code.clkj.menggong.wallet;

import android.widget.EditText;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.activity.comMyWallet.ActMyWalletActivity;
import com.code.clkj.menggong.activity.comMyWallet.comAddBankCard.ActAddBankCard;
import com.code.clkj.menggong.activity.comMyWallet.comShowBankCard.ActShowBankCard;
import com.code.clkj.menggong.adapter.PayHistoryAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.text;
import static com.code.clkj.menggong.wallet.Wallet.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Fills the three card fields and presses save. The caller checks the outcome itself, because
     * a local refusal shows at once but a server save answers later.
     */
    private static void fill(ActAddBankCard a, String bank, String card, String name) {
        ((EditText) a.findViewById(R.id.bank_name)).setText(bank);
        ((EditText) a.findViewById(R.id.bank_card_no)).setText(card);
        ((EditText) a.findViewById(R.id.bank_member_name)).setText(name);
        a.findViewById(R.id.bank_save_btn).performClick();
    }

    @Test
    public void addCardSavesItAndEmptyFieldIsRefused() throws Exception {
        StubServer.User u = Wallet.login(0, null);
        ActAddBankCard a = Robolectric.buildActivity(ActAddBankCard.class).setup().get();
        // The card number is empty, so the test expects a local refusal ("fill in the complete
        // card details") and reads the toast without waiting.
        fill(a, "招商银行", "", "张三");
        assertEquals("请填写完整的银行卡信息", ShadowToast.getTextOfLatestToast());
        fill(a, "招商银行", "6222021234567890", "张三");
        // A successful save is expected to close the screen, so waiting for that also waits for
        // the server's reply.
        waitFor(a::isFinishing);
        Map<?, ?> card = null;
        // Picks the stored card by its owner's id, so cards of any other user in the table are
        // skipped. If none matches, card stays null and the next assertion throws.
        for (Object c : StubServerRule.server().data("bankCards").values())
            if (u.museId.equals(((Map<?, ?>) c).get("museId"))) card = (Map<?, ?>) c;
        assertEquals("6222021234567890", card.get("mbanCard"));
        assertEquals("招商银行", card.get("mbanName"));
    }

    @Test
    public void cardListAndSaveShowTheServersRefusal() throws Exception {
        // From here on the server refuses every request made with the stored login.
        Wallet.loginOutdated();
        Robolectric.buildActivity(ActShowBankCard.class).setup();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ActAddBankCard a = Robolectric.buildActivity(ActAddBankCard.class).setup().get();
        fill(a, "招商银行", "6222021234567890", "张三");
        // The save's refusal carries the same "please log in first" text as the list's, so the
        // toast count, not the text, shows that the second toast arrived.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open and any dialog it showed closed.
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawToPickedCardLowersBalanceButNotAboveIt() throws Exception {
        StubServer.User u = Wallet.login(100, null);
        // Adds the card straight through the API rather than the add screen. A flag of 1 is the
        // answer the test expects for success.
        assertEquals(1, Wallet.api().saveMuseBrank(u.museId, u.password, "工商银行", "6212260000001234", "李四").toBlocking().first().getFlag());
        final ActShowBankCard a = Robolectric.buildActivity(ActShowBankCard.class).setup().get();
        final TempRecyclerView list = (TempRecyclerView) a.findViewById(R.id.bank_card_list);
        // Waits until the one card has loaded, then lays the list out at 720 by 4000 so that its
        // row view exists.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Wallet.layout(list);
        assertEquals("****  ****  **** 1234", text(list.getChildAt(0), R.id.mbanCard));

        ((EditText) a.findViewById(R.id.withdraw_money)).setText("40");
        // No card is picked yet, so the withdrawal is refused locally.
        a.findViewById(R.id.withdraw_btn).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        ((EditText) a.findViewById(R.id.withdraw_money)).setText("150");
        a.findViewById(R.id.withdraw_btn).performClick();
        // 150 is more than the balance of 100, so the test expects a refusal and an unchanged
        // balance.
        waitFor(() -> "提现金额不能大于余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100.0, u.balance, 0.001);
        ((EditText) a.findViewById(R.id.withdraw_money)).setText("40");
        // Withdrawing 40 from 100 closes the screen and leaves 60.
        a.findViewById(R.id.withdraw_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals(60.0, u.balance, 0.001);
    }

    @Test
    public void walletShowsBalanceAndLogAndRefreshesOnReturn() throws Exception {
        StubServer.User u = Wallet.login(100, null);
        // Setup through the API: one card and a withdrawal of 12.5, so the wallet should open with
        // 100 - 12.5 = 87.50 and one log row.
        Wallet.api().saveMuseBrank(u.museId, u.password, "工商银行", "6212260000001234", "李四").toBlocking().first();
        String card = Wallet.api().getMuseBrank(u.museId, u.password, "1").toBlocking().first().getResult().getSource().get(0).getMbanId();
        Wallet.api().saveWithdraw(u.museId, u.password, card, "12.5").toBlocking().first();
        ActivityController<ActMyWalletActivity> c = Robolectric.buildActivity(ActMyWalletActivity.class).setup();
        final ActMyWalletActivity a = c.get();
        final TempRecyclerView log = (TempRecyclerView) a.findViewById(R.id.wallet_log);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.wallet_balance).equals("87.50") && log.getAdapter().getItemCount() == 1);
        Wallet.layout(log);
        // A withdrawal is logged as a negative amount with two decimals and titled with the bank
        // name.
        assertEquals("-12.50", text(log.getChildAt(0), R.id.consumption));
        assertEquals("提现到工商银行", text(log.getChildAt(0), R.id.anchor_title));

        Wallet.api().saveWithdraw(u.museId, u.password, card, "7.5").toBlocking().first();
        // Walks the activity through pause, stop, restart, start and resume, as when coming back
        // from another screen. The test expects this to reload the balance (87.50 - 7.5 = 80.00)
        // and the log.
        c.pause().stop().restart().start().resume();
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.wallet_balance).equals("80.00") && log.getAdapter().getItemCount() == 2);
        // The newest withdrawal comes first in the adapter's data and is stored without a sign.
        assertEquals("7.50", ((PayHistoryAdapter) log.getAdapter()).getDataList().get(0).getMeloPrice());
        a.findViewById(R.id.wallet_bank_card).performClick();
        // Only the started intent is checked; the target screens are not built.
        assertEquals(ActShowBankCard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.wallet_add_card).performClick();
        assertEquals(ActAddBankCard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
