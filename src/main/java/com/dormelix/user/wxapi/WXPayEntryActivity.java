/*
 * Receives WeChat Pay results: initWidget and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls onResp. For a pay response, the error codes 0, -1 and -2 each show a toast, store
 * the outcome in the global Constants.PAY_STATUS, post a pay-finished event and close the
 * activity.
 */
package com.dormelix.user.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.Activity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.EventFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The api is kept in a field so that onNewIntent can reuse it for later intents.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wxpayentry;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than 0, -1 and -2 leave the activity open and PAY_STATUS
            // unchanged.
            if (resp.errCode == 0) {
                ToastUtil.showToastShort(WXPayEntryActivity.this, "支付成功");
                // PAY_STATUS is "0" only on success; failure and cancel both set "1" before the
                // same pay-finished event is posted.
                Constants.PAY_STATUS = "0";
                EventFactory.sendPayWeixinFinish();
                finish();
            } else if (resp.errCode == -1) {
                ToastUtil.showToastShort(WXPayEntryActivity.this, "支付失败-->" + resp.errStr);
                Constants.PAY_STATUS = "1";
                EventFactory.sendPayWeixinFinish();
                finish();
            } else if (resp.errCode == -2) {
                ToastUtil.showToastShort(WXPayEntryActivity.this, "取消支付");
                Constants.PAY_STATUS = "1";
                EventFactory.sendPayWeixinFinish();
                finish();
            }

        }
    }

}
