/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. A successful auth
 * response whose state matches the value stored under wx_state yields a code. That code goes
 * either to the binding endpoint or to the login endpoint, depending on Constants.ToBanding. Any
 * other successful response counts as a share and posts a share-finished event. A login result
 * either opens BindPhoneActivity with the server's uniqueId or stores the token and role and opens
 * MainActivity, while the result field carries toast text between branches.
 */
package com.dormelix.user.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.BindPhoneActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.Call;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Toast text assigned inside onResp; it starts empty and keeps whatever an earlier branch
     * wrote until another branch overwrites it.
     */
    String result = "";
    private IWXAPI api;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API is created and registered before handleIntent, because handleIntent is what
        // dispatches the intent to onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        context = this;

    }

    @Override
    public void onReq(BaseReq req) {
        // Only the get-message and show-message request types are handled; every other request
        // type is ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Toast.makeText(this, "GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The cast relies on the SDK delivering a ShowMessageFromWX.Req for this command
                // type.
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // The switch is on the error code first and checks the response type only inside ERR_OK,
        // so a failed auth and a failed share take the same branches.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {  //登录成功
                    String wxcode = ((SendAuth.Resp) resp).code;
                    // Only an answer carrying the state of this app's last request is used.
                    String state = PreferenceHelper.readString(this, "dormelix", "wx_state", "");
                    // An empty stored state rejects every answer, so wx_state must be written
                    // before WeChat is launched for auth; a mismatch, e.g. stored "abc" against a
                    // response state "abd", closes the activity without contacting the server.
                    if (state.length() == 0 || !state.equals(((SendAuth.Resp) resp).state)) {
                        finish();
                        break;
                    }
                    // A global flag chooses whether the code links WeChat to the current account
                    // or signs the user in.
                    if (Constants.ToBanding) {
                        WXBanding(wxcode);
                    } else {
                        WXtoLogin(wxcode);
                        // The login request is asynchronous, so this toast shows result as it
                        // stood before the server answers.
                        ToastUtil.showToastShort(WXEntryActivity.this, result);
                    }
                } else {  //分享成功

                    // Every ERR_OK response that is not an auth response is treated as a finished
                    // share.
                    result = "分享成功";
                    EventFactory.sendShareWeixinFinish();
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // This local variable shadows the field and holds the weixin_login flag; only when
                // it equals "login" is the field set to the cancel-login text before the toast.
                String result = PreferenceHelper.readString(this, "dormelix", "weixin_login", "");
                if (result.equals("login")) {
                    this.result = "取消登录";
                }
                ToastUtil.showToastShort(WXEntryActivity.this, this.result);
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享出错";
                ToastUtil.showToastShort(WXEntryActivity.this, result);
                finish();
                break;
            default:
                result = "发送返回";
                ToastUtil.showToastShort(WXEntryActivity.this, result);
                finish();
                break;
        }

        // Every path through the switch also reaches this call, so the activity closes after any
        // response.
        finish();
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Extras are copied into the intent only when a bundle is given; the one-argument form passes
     * null.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Returns the stored token, or an empty string when none has been written; WXBanding sends it
     * as the request header value.
     */
    public String getToken() {
        String token = PreferenceHelper.readString(this, "dormelix", "token", "");
        return token;
    }

    /**
     * Builds a three-line text from the message description and the extend object's extInfo and
     * filePath, then shows it as a toast; the cast assumes the media object is a
     * WXAppExtendObject.
     */
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);


        ToastUtil.showToastShort(WXEntryActivity.this, msg.toString());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the new intent before it is dispatched, and the
        // activity then finishes whatever the outcome.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    //微信绑定
    private void WXBanding(String code) {
        // Posts the auth code together with the stored token; only errorCode "0" shows a toast and
        // posts the binding-finished event, while other codes and errors produce no feedback.
        HashMap<String, String> param = new HashMap<>();
        param.put("wxCode", code);
        HttpClient
                .getInstance()
                .postWithHead(WXEntryActivity.this,
                        Constants.URLConstants.WECHATBANDING,
                        getToken(),
                        param,
                        new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                JsonData json = JsonData.create(response);
                                String error_code = json.optString("errorCode");
                                if (error_code.equals("0")) {
                                    ToastUtil.showToastShort(WXEntryActivity.this, "绑定成功");
                                    EventFactory.sendBandingWeixinFinish();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                        }
                );
    }

    //微信登录
    private void WXtoLogin(String code) {
        HashMap<String, String> param = new HashMap<>();
        param.put("wxCode", code);
        // Sends the auth code to the login endpoint without any token, since the user is not
        // signed in yet.
        HttpClient.getInstance().getWithTag(WXEntryActivity.this,
                Constants.URLConstants.WECHATLOGIN,
                param,
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JsonData json = JsonData.create(response);
                        String errorCode = json.optString("errorCode");
                        if (errorCode.equals("0")) {
                            JsonData dataJson = json.optJson("data");
                            String loginSuccess = dataJson.optString("loginSuccess");
                            String uniqueId = dataJson.optString("uniqueId");
                            // A loginSuccess of "0" means the account still needs a phone number,
                            // so the uniqueId is handed to BindPhoneActivity; any other value is
                            // read as a completed login carrying a subjectVO with a token and
                            // role.
                            if (loginSuccess.equals("0")) {   //跳到绑定手机
                                ToastUtil.showToastShort(WXEntryActivity.this, "授权成功");
                                Bundle bundle = new Bundle();
                                bundle.putString("uniqueId", uniqueId);
                                openActivity(BindPhoneActivity.class, bundle);
                            } else {
                                JsonData subjectJson = dataJson.optJson("subjectVO");
                                String subjectRole = subjectJson.optString("subjectRole");
                                String token = subjectJson.optString("token");
                                // The token written here is what getToken reads later, and
                                // user_type stores the role returned by the server.
                                PreferenceHelper.write(WXEntryActivity.this, "dormelix", "token", token);
                                PreferenceHelper.write(WXEntryActivity.this, "dormelix", "has_logged", true);
                                PreferenceHelper.write(WXEntryActivity.this, "dormelix", "has_logged", true);
                                PreferenceHelper.write(WXEntryActivity.this, "dormelix", "user_type", subjectRole);
                                WXEntryActivity.this.openActivity(MainActivity.class);
                                ToastUtil.showToastShort(WXEntryActivity.this, "登录成功");
                                EventFactory.sendTransitionHomeTab(0);
                            }
                        } else {
                            // On a non-zero errorCode, the text shown comes from a nested object,
                            // message.message.
                            ToastUtil.showToastShort(WXEntryActivity.this, json.optJson("message").optString("message"));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                }
        );
    }
}
