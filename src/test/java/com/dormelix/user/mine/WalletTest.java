/*
 * Tests withdrawing from the red-packet wallet. userWithFriends logs in and gives the user invited
 * friends, each of which earns the data file's reward, so the starting balance follows from the
 * friend count; for example, 3 friends give 1500.00. wallet waits for an exact balance text, so it
 * is used both to open the wallet and to check the balance after a withdrawal. form opens the
 * withdraw screen through the wallet's button, and the two tests cover one accepted withdrawal and
 * a table of refused ones.
 */
package com.dormelix.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dormelix.stub.api.Store;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.MyRedEnvelopeActivity;
import com.dormelix.user.ui.activity.RedWithdrawActivity;
import com.dormelix.user.ui.activity.RedWithdrawRecordActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Withdraw from the red-packet wallet, see the balance drop and the record appear. */
public class WalletTest extends AppTestBase {

    /** A logged-in user whose invited friends earned it the data file's reward each (500). */
    static void userWithFriends(String phone, int friends) {
        logIn(phone, "1");
        Store store = api.getStore();
        // The users are added while holding the store's lock.
        synchronized (store) {
            String me = store.userByPhone(phone).id;
            // A friend's phone number is the first nine digits followed by "5" and the index; for
            // example, "13920000003" with i = 0 gives "13920000050". Indexes above 9 make a longer
            // number. Each friend's parentId points to the logged-in user.
            for (int i = 0; i < friends; i++) store.addUser(phone.substring(0, 9) + "5" + i, "abc123", "1").parentId = me;
        }
    }

    static MyRedEnvelopeActivity wallet(String balance) {
        MyRedEnvelopeActivity w = Robolectric.buildActivity(MyRedEnvelopeActivity.class).setup().get();
        waitFor(() -> balance.equals(text(w, R.id.tv_money)));
        return w;
    }

    static RedWithdrawActivity form(MyRedEnvelopeActivity w) {
        click(w, R.id.tv_withdraw);
        // The form is built from the intent the withdraw click started, so it receives the
        // wallet's extras.
        return Robolectric.buildActivity(RedWithdrawActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
    }

    static void fill(RedWithdrawActivity f, String amount, String account, String cardNo, String bank, String name) {
        ((EditText) f.findViewById(R.id.et_money)).setText(amount);
        ((EditText) f.findViewById(R.id.et_account)).setText(account);
        ((EditText) f.findViewById(R.id.et_card_num)).setText(cardNo);
        ((EditText) f.findViewById(R.id.et_card_bank)).setText(bank);
        ((EditText) f.findViewById(R.id.et_name)).setText(name);
    }

    @Test
    public void withdrawLowersBalanceAndIsRecorded() {
        userWithFriends("13920000003", 3);
        RedWithdrawActivity f = form(wallet("1500.00"));
        assertEquals("1500.00", text(f, R.id.tv_all_money));
        fill(f, "1000", "pay@example.com", "6222020000000001", "工商银行", "张三");
        // An entry of 1000 must show 900.00元 in tv_money while the balance shown stays 1500.00.
        assertEquals("900.00元", text(f, R.id.tv_money));
        click(f, R.id.tv_commit);
        Intent done = waitForStarted(f, SubmitSuccessActivity.class);
        assertEquals("6", done.getStringExtra("type"));

        // The balance drops by the full entry, from 1500.00 to 500.00, and the record below lists
        // 1000.00.
        MyRedEnvelopeActivity w = wallet("500.00");
        click(w, R.id.tv_title_right);
        RedWithdrawRecordActivity records = Robolectric.buildActivity(RedWithdrawRecordActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("¥ 1000.00", CouponTest.rowText(list, 0, R.id.tv_money));
        assertEquals("申请中", CouponTest.rowText(list, 0, R.id.tv_type));
    }

    @Test
    public void refusedWithdrawals() {
        userWithFriends("13920000004", 2);
        RedWithdrawActivity f = form(wallet("1000.00"));
        // Each case leaves one field empty or invalid and fills the others. "." counts as not
        // above 0, and 999.99 falls below the 1000 minimum. The last case, 1000.01, passes the
        // screen's checks and is refused by the server against the 1000.00 balance.
        String[][] cases = {
                {"", "a", "1", "b", "n", "提现金额不能为空"},
                {"0", "a", "1", "b", "n", "提现金额必须大于0"},
                {".", "a", "1", "b", "n", "提现金额必须大于0"},
                {"999.99", "a", "1", "b", "n", "提现金额不得低于1000元"},
                {"1000", "", "1", "b", "n", "支付宝账号不能为空"},
                {"1000", "a", "", "b", "n", "银行卡号不能为空"},
                {"1000", "a", "1", "", "n", "开户行不能为空"},
                {"1000", "a", "1", "b", "", "姓名不能为空"},
                // passes the screen's checks; the server refuses more than the balance
                {"1000.01", "a", "1", "b", "n", "提现金额不能大于余额"},
        };
        for (String[] c : cases) {
            fill(f, c[0], c[1], c[2], c[3], c[4]);
            click(f, R.id.tv_commit);
            waitForToast(c[5]);
        }
        // No screen may have started after any refusal, and the balance must still read 1000.00.
        assertNull(shadowOf(f).getNextStartedActivity());
        wallet("1000.00");
    }
}
