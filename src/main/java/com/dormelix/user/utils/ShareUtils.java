/*
 * Shows a bottom-styled share dialog and sends a web-page link to WeChat, as a chat message or to
 * the timeline, or to QQ, as a friend message or to QZone. The WeChat buttons first fetch share
 * content from the server through getShareData, store the returned url, image, title and text in
 * the instance fields, and then call shareWX. The QQ buttons send the fields as they stand at
 * click time. The static type field picks the thumbnail source for all instances.
 */
package com.dormelix.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShareUtils {
    public Tencent mTencent;
    private IWXAPI mWxAapi;
    public Context mContext;
    public Activity mActivity;
    public String mStrUrl;
    public String mTitleText;
    public String mContent;
    public String mImageUrl;
    /**
     * Shared by all instances; in shareWX the value "0" selects the bundled logo thumbnail, and
     * any other value makes it download imageUrl instead.
     */
    public static String type = "0";
    /**
     * Upper limit in bytes (32768, that is 32 KiB) for a downloaded thumbnail; larger images are
     * refused with a toast instead of being sent.
     */
    public static final int IMAGE_SIZE = 32768;
    public String target;

    public ShareUtils(Activity activity, Context context, Tencent tencent, IWXAPI wxApi, String strUrl, String TitleText, String mContent, String imageUrl) {
        this.mActivity = activity;
        this.mContext = context;
        this.mTencent = tencent;
        this.mWxAapi = wxApi;
        this.mStrUrl = strUrl;
        this.mTitleText = TitleText;
        this.mContent = mContent;
        this.mImageUrl = imageUrl;
    }

    /**
     * type is sent to the server as the "type" parameter and target as "target"; the QQ buttons
     * use neither. Inside this method the parameter type hides the static field.
     */
    public void showDialog(String type, String target) {
        final String mType = type;
        final Dialog  mShareDialog = new Dialog(mActivity, R.style.MyDialogStyleBottom);
        View view = View.inflate(mActivity, R.layout.dialog_share, null);
        mShareDialog.setContentView(view);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        // img_wechat passes "1" and img_friend passes "2"; getShareData turns "1" into
        // shareWX("1"), a chat session, and "2" into shareWX("0"), the timeline.
        view.findViewById(R.id.img_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                getShareData("1",mType,target);
            }
        });
        view.findViewById(R.id.img_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                getShareData("2",mType,target);
            }
        });
        view.findViewById(R.id.img_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                Bundle bundle = new Bundle();
                // 分享给qq好友
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mTitleText);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mContent);
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mStrUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mImageUrl);
                // The two QQ bundles are identical except for SHARE_TO_QQ_EXT_INT: QZONE_ITEM_HIDE
                // here, QZONE_AUTO_OPEN for the QZone button.
                bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
                doShareToQQ(bundle,"0");
            }
        });
        view.findViewById(R.id.img_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                Bundle bundle = new Bundle();
                // 分享到QQ空间
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mTitleText);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mContent);
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mStrUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mImageUrl);
                bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
                doShareToQQ(bundle,"0");
            }
        });

        WindowManager m = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog width is 90% of the display width with integer division, so a 1080 px display
        // gives 972 px.
        lp.width = d.getWidth() * 9 / 10; // 宽度
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        mShareDialog.show();
    }

    /**
     * 微信好友 微信朋友圈
     *
     * @param flag
     */
    public void shareWX(String flag, final String strUrl, final String imageUrl, final String titleText, final String content) {

        // When WeChat is not installed, nothing is sent and the user only sees a toast.
        if (!mWxAapi.isWXAppInstalled()) {
            ToastUtil.showToastShort(mContext, "您还未安装微信");
            return;
        }
        // Reads the static type, not the type argument passed to showDialog.
        if (type.equals("0")){
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = strUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = titleText;
            msg.description = content;
            Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_login_logo2);
            msg.thumbData = bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("wxWebpageObject");
            req.message = msg;
            // A flag of "0" selects the WeChat timeline; any other value, including "1", selects a
            // chat session.
            req.scene = flag.equals("0") ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mWxAapi.sendReq(req);
        }else {
        // new Handler() attaches to the Looper of the thread that calls shareWX, so handleMessage
        // runs on that thread and treats msg.obj as the thumbnail bytes.
        LoadPicThread loadPicThread = new LoadPicThread(imageUrl, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                byte[] thumpDate = (byte[]) msg.obj;
                // For example, a 40000-byte image exceeds the 32768 limit and only produces a
                // toast.
                if (thumpDate.length > IMAGE_SIZE) {
                    ToastUtil.showToastShort(mActivity, "图片尺寸太大");
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = strUrl;
                    WXMediaMessage msg1 = new WXMediaMessage(webpage);
                    msg1.title = titleText;
                    msg1.description = content;
                    msg1.thumbData = thumpDate;   // 设置缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("wxWebpageObject");
                    req.message = msg1;
                    req.scene = flag.equals("0") ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    mWxAapi.sendReq(req);
                    System.out.println("视频截屏图片长度：" + thumpDate.length);
                }
            }
        });
            loadPicThread.start();
        }
    }


    private void getShareData(final String type, String tp, String target) {
        Map<String,String> params = new HashMap<>();
        // The token is read from the "dormelix" preference file under "token" and sent as a
        // header.
        String token = PreferenceHelper.readString(mActivity,"dormelix","token");
        params.put("target",target);
        params.put("type",tp);
        // onError is empty, so a failed request ends without any message, with the dialog already
        // dismissed.
        HttpClient.getInstance().getWithHeadTag(this, token, Constants.URLConstants.SHARE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String errorCode = jsonData.optString("errorCode");
                // Sharing happens only for errorCode "0". The fields are overwritten before the
                // url check, so even a reply with an empty url replaces what the QQ buttons would
                // send.
                if ("0".equals(errorCode)){
                    JsonData data = jsonData.optJson("data");
                    String url = data.optString("url");
                    mStrUrl = url;
                    String imagePath = data.optString("imagePath");
                    mImageUrl = imagePath;
                    String title = data.optString("title");
                    mTitleText = title;
                    String content = data.optString("content");
                    mContent = content;
                    switch (type){
                        case "1":
                            // Writes an empty string to "weixin_login" in the "dormelix" file
                            // before each WeChat share made through this path.
                            PreferenceHelper.write(mActivity,"dormelix","weixin_login","");
                            // A null or empty url stops here without sharing and without any
                            // message.
                            if (url == null || url.length() <= 0){
                                return;
                            }
                            shareWX("1", url,imagePath,title,content);
                            break;
                        case "2":
                            PreferenceHelper.write(mActivity,"dormelix","weixin_login","");
                            if (url == null|| url.length() <= 0){
                                return;
                            }
                            shareWX("0", url,imagePath,title,content);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Encodes the bitmap as PNG, where the quality value of 100 has no effect. When needRecycle is
     * true it recycles the bitmap after encoding, so the caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // For example, "wxWebpageObject" becomes that text followed by the current millisecond
        // count, so requests built in different milliseconds get different transaction ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void doShareToQQ(final Bundle bundle,final String onlyType) {
        // Posts to the Handler returned by ThreadManager.getMainHandler(); shareToQQ runs only
        // when mTencent is set and onlyType is "0", which is the value both QQ buttons pass.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {

                if (mTencent != null && onlyType.equals("0")) {
                    mTencent.shareToQQ(mActivity, bundle, new BaseUiListener());
                }
            }
        });
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     * onComplete完成 onError错误 onCancel取消
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onCancel() {
            ToastUtils.show(mActivity, "取消分享", 1000);

        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToastShort(mActivity, "分享成功");
        }

        @Override
        public void onError(UiError arg0) {

            Log.i(arg0.toString(), "AAAAAAAAAA");

            ToastUtils.show(mActivity, "分享被拒绝", 1000);

        }

    }
}
