/*
 * Drives whole account flows screen by screen against the test API server: registering, logging in
 * by phone, recovering a password, and logging in or binding through WeChat. Each flow builds its
 * activities with Robolectric, fills fields and clicks, then waits for the next started activity
 * or toast. The test then checks what the app kept in its preferences and, through tokenOwner,
 * which server user the kept token belongs to. The WeChat flows feed a response with the state the
 * app saved in the "wx_state" preference when its WeChat button was clicked.
 */
package com.dormelix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.AboutUsActivity;
import com.dormelix.user.ui.activity.BindPhoneActivity;
import com.dormelix.user.ui.activity.ForgetPasswordActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.PersionalInfoActivity;
import com.dormelix.user.ui.activity.RegisterActivity;
import com.dormelix.user.ui.activity.SystemSettingActivity;
import com.dormelix.user.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;

/** Register, log in with phone or WeChat (also after a WeChat bind on the profile), bind a phone, recover a password. */
public class AccountJobsTest extends AccountTestBase {

    /**
     * Returns right after the click without waiting, so each caller chooses what to wait for: a
     * started screen, a toast, or nothing.
     */
    static LoginActivity submitLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** Logs in through LoginActivity and checks what it keeps. */
    static void logInThroughScreen(String phone, String password) {
        LoginActivity login = submitLogin(phone, password);
        // Blocks until LoginActivity asks for MainActivity, so the success toast and the
        // preferences read below are already set by then.
        waitForStarted(login, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("has_logged", false));
        // Resolving the kept token through the server's store proves it was issued for this phone,
        // not just that some token was saved.
        assertEquals(phone, tokenOwner());
        // The password must not be kept in the preferences after login.
        assertFalse(prefs().contains("password"));
    }

    @Test
    public void registerThenLogInWithTheSamePassword() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link opens AboutUsActivity; building it from that exact intent keeps
        // whatever extras tell it which page to load.
        click(reg, R.id.tv_agreenment);
        Intent agreement = waitForStarted(reg, AboutUsActivity.class);
        WebView web = Robolectric.buildActivity(AboutUsActivity.class, agreement).setup().get().findViewById(R.id.web);
        // The WebView loads after setup, so the test waits for a URL before comparing it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(api.getBaseUrl() + "page/agreement", shadowOf(web).getLastLoadedUrl());

        // SMS type "1" is the one registration uses; requestSms returns the code the server
        // recorded for this phone, and that code is typed as the user would.
        type(reg, R.id.et_salt, requestSms(reg, R.id.tv_salt, "13911110001", "1"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_rePassword, "abc123");
        ((CheckBox) reg.findViewById(R.id.cb_protocol)).setChecked(true);
        click(reg, R.id.tv_confirm);
        // A successful registration sends the user back to LoginActivity, and the new account is
        // then logged in with the same password.
        waitForStarted(reg, LoginActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        logInThroughScreen("13911110001", "abc123");
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The user is created straight in the server's store, and the password below differs from
        // it in the last character only.
        api.addUser("13911110002", "abc123", "1");
        LoginActivity login = submitLogin("13911110002", "abc124");
        // The toast text comes from the server's answer, so the test waits for it instead of
        // reading the latest toast.
        waitForToast("账号或密码错误");
        assertFalse(prefs().getBoolean("has_logged", false));
        assertEquals("", prefs().getString("token", ""));
        // A failed login must start no screen and keep neither the logged-in flag nor a token.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneShowsPromptAndSendsNothing() {
        submitLogin("", "abc123");
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until no request is running or queued, so an answer from any request sent by
        // mistake would already have produced its toast.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitForToast("请输入手机号");
        // One toast in total means the empty-phone check stopped the login before anything reached
        // the server.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void recoverPasswordThenLogInWithTheNewOne() {
        // Recovery uses SMS type "2"; after the reset only the new password may log in.
        api.addUser("13911110003", "abc123", "1");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_salt, requestSms(forget, R.id.tv_salt, "13911110003", "2"));
        type(forget, R.id.et_password, "xyz789");
        type(forget, R.id.et_rePassword, "xyz789");
        click(forget, R.id.tv_confirm);
        waitForStarted(forget, LoginActivity.class);
        waitForToast("密码已重置，请登录");
        logInThroughScreen("13911110003", "xyz789");
    }

    @Test
    public void weChatLoginResponseLeadsToPhoneBinding() {
        // Clicking the WeChat button makes the app save a fresh state in "wx_state", and the
        // response below copies it so the state check passes.
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.img_wechat_login);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.state = prefs().getString("wx_state", null);
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // onResp is called directly here, skipping how WXEntryActivity reads its launch intent.
        wx.onResp(resp);
        // A WeChat account that is not yet bound leads to BindPhoneActivity, which needs the
        // "uniqueId" extra to finish the binding.
        Intent bind = waitForStarted(wx, BindPhoneActivity.class);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(bind.getStringExtra("uniqueId"));

        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // Binding uses SMS type "4"; once the phone is confirmed, the app opens MainActivity as
        // that phone's user.
        type(phone, R.id.et_salt, requestSms(phone, R.id.tv_salt, "13911110004", "4"));
        click(phone, R.id.tv_confirm);
        waitForStarted(phone, MainActivity.class);
        assertEquals("13911110004", prefs().getString("phone", ""));
        assertEquals("13911110004", tokenOwner());

        // The bound WeChat account now logs straight in.
        prefs().edit().clear().putString("wx_state", resp.state).commit();
        // The preferences are cleared except for the state, so a set logged-in flag and a token
        // for the bound phone can only come from this second response.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        again.onResp(resp);
        waitForStarted(again, MainActivity.class);
        assertTrue(prefs().getBoolean("has_logged", false));
        assertEquals("13911110004", tokenOwner());
    }

    /** The Intent WeChat sends back to WXEntryActivity with an auth code and the request's state (checksum by the SDK's own function). */
    static Intent weChatAnswer(String code, String state) {
        // Unlike the onResp calls above, this intent is given to WXEntryActivity at launch, so the
        // response is read through the SDK's intent handling: toBundle writes the response fields
        // and the other extras describe the sending app.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void weChatBoundOnTheProfileLogsInAfterALogout() throws Exception {
        // logIn puts the session into the preferences directly, without the login screen.
        logIn("13911110006", "1");
        PersionalInfoActivity profile = Robolectric.buildActivity(PersionalInfoActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        // The profile fills in its phone from a server answer, and clicking the WeChat row before
        // that would act on an unloaded screen.
        waitFor(() -> "13911110006".equals(text(profile, R.id.tv_phone)));
        click(profile, R.id.llayout_wechat);
        // Delivering the answer at launch binds this WeChat code to the logged-in user.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-6", prefs().getString("wx_state", null))).setup();
        waitForToast("绑定成功");

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(settings, R.id.tv_logout);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, waitForStarted(settings, LoginActivity.class)).setup().get();
        // The click saves a new state and starts the request to WeChat, and the next line drops
        // every activity the login screen started.
        click(login, R.id.img_wechat_login);
        while (shadowOf(login).getNextStartedActivity() != null) ;   // the request to WeChat
        // An answer with another state than the one just sent is not this login's: it is dropped.
        WXEntryActivity forged = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-6", "wechat_sdk_demo_test")).setup().get();
        // Lets any request the mismatched answer may have sent finish and be handled before
        // checking that nothing happened.
        waitForAnswers();
        assertNull(shadowOf(forged).getNextStartedActivity());
        assertFalse(prefs().getBoolean("has_logged", false));
        // Carries the state saved by the latest click, so this answer is accepted and logs the
        // bound user in.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-6", prefs().getString("wx_state", null))).setup().get();
        waitForStarted(wx, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("has_logged", false));
        assertEquals("13911110006", tokenOwner());
    }
}
