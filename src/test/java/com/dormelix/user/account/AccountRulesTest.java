/*
 * Checks the form rules behind the account flows: the order in which the registration and
 * password-change forms reject input, how passwords are trimmed and limited, and the toasts for a
 * cancelled or refused WeChat login. submitSteps replays table rows of field, text and expected
 * toast on one screen. Server state is read under the store's lock to confirm what was or was not
 * saved.
 */
package com.dormelix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.stub.api.Store;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.ChangePwdActivity;
import com.dormelix.user.ui.activity.RegisterActivity;
import com.dormelix.user.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;

/** The form checks and answers the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    /** Types each {field, text} and, where a toast is given, submits and expects it. */
    static void submitSteps(Activity a, int submitId, Object[][] steps) {
        // Rows run in order and each one changes a single field, so every expected toast is the
        // check right after the one the previous row satisfied.
        for (Object[] step : steps) {
            type(a, (Integer) step[0], (String) step[1]);
            // A row with a null toast only types, so two fields can be changed before the next
            // submit, for example a password and its repeat.
            if (step[2] != null) {
                click(a, submitId);
                waitForToast((String) step[2]);
            }
        }
    }

    /**
     * Used after the last submit to prove that no request was left in flight.
     */
    static void waitForNoCalls() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    @Test
    public void registerFormChecksInOrderAndSendsNothingUntilAllPass() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Waits for the captcha image so the screen's initial request has finished before typing.
        waitFor(() -> ((ImageView) reg.findViewById(R.id.img_salt)).getDrawable() != null);
        // A ten-digit phone counts as malformed and eleven digits pass; passwords are checked for
        // being equal first, then for length, then for format.
        submitSteps(reg, R.id.tv_confirm, new Object[][]{
                {R.id.et_phone, "", "请输入手机号"},
                {R.id.et_phone, "1393333000", "请输入正确的手机号"},
                {R.id.et_phone, "13933330001", "请输入图形验证码"},
                {R.id.et_img_salt, "1234", "请输入短信验证码"},
                {R.id.et_salt, "123456", "请输入密码"},
                {R.id.et_password, "abc123", "请输入确认密码"},
                {R.id.et_rePassword, "abc124", "请输入相同的密码"},
                {R.id.et_password, "abc12", null},
                {R.id.et_rePassword, "abc12", "密码长度不正确，请输入6~18位密码"},
                {R.id.et_password, "密码abcd", null},
                {R.id.et_rePassword, "密码abcd", "密码格式不正确"},
                {R.id.et_password, "abc123", null},
                {R.id.et_rePassword, "abc123", "请选中同意注册协议按钮"},
        });
        // The agreement checkbox is never ticked, so no request should have been sent and no user
        // created.
        waitForNoCalls();
        assertEquals("请选中同意注册协议按钮", ShadowToast.getTextOfLatestToast());
        // The server's threads change the store, so it is read under the same lock they use.
        synchronized (api.getStore()) {
            assertNull(api.getStore().userByPhone("13933330001"));
        }
    }

    @Test
    public void passwordNeedsSixCharactersWithoutChinese() {
        logIn("13933330002", "1");
        ChangePwdActivity pwd = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // " abcdef" and "abcdef " differ only in their spaces yet count as equal, and the stored
        // password below is "abcdef", so both are trimmed before comparing and sending.
        submitSteps(pwd, R.id.tv_commit, new Object[][]{
                {R.id.et_new_pwd, "abcde", null},
                {R.id.et_reset_pwd, "abcde", "密码长度不正确，请输入6~18位密码"},
                {R.id.et_new_pwd, "密码abcd", null},
                {R.id.et_reset_pwd, "密码abcd", "密码格式不正确"},
                {R.id.et_new_pwd, " abcdef", null},
                {R.id.et_reset_pwd, "abcdef ", "密码修改成功"},
        });
        // A successful change closes the screen.
        assertTrue(pwd.isFinishing());
        Store store = api.getStore();
        synchronized (store) {
            assertEquals("abcdef", store.userByPhone("13933330002").password);
        }
    }

    @Test
    public void weChatCancelAndRefusalShowTheirMessages() {
        prefs().edit().putString("weixin_login", "login").commit();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // onResp handles a cancel without a request, so the toast and finish are checked at once,
        // with no wait.
        wx.onResp(cancel);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());

        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_OK;
        // An empty code with a matching state is treated as a refused authorisation, and the toast
        // is waited for rather than read at once.
        refused.code = "";
        refused.state = "s1";
        prefs().edit().putString("wx_state", "s1").commit();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(refused);
        waitForToast("微信授权失败");
    }
}
