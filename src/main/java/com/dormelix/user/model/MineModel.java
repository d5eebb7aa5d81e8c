/*
 * Groups the account, wallet, coupon, service-order and sharing requests. Each method makes one
 * HttpClient.getInstance() call with a fixed constant from Constants.URLConstants, except
 * orderOption, which picks one of four constants or makes no call. Reads go through
 * getWithHeadTag, JSON strings through postJsonWithHead, maps through postWithHead and the image
 * through postFile, and each call passes along the caller's token. The class holds no state, so
 * its methods can be called in any order. Every method returns void, so a response can only come
 * back through the callback the caller passed in.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.PersionalInfoActivity;
import com.dormelix.user.ui.activity.ServiceOrderDetailsActivity;
import com.dormelix.user.ui.activity.ServiceStationOrderActivity;
import com.dormelix.user.ui.fragment.MineFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MineModel extends BaseModel {
    /**
     * Takes a MineFragment rather than a Context, and that fragment is the first argument to
     * getWithHeadTag. The parameter map is passed as null. In getWithHeadTag the token comes
     * before the URL, but in postJsonWithHead it comes after it, so keep the order when copying a
     * call between the two.
     */
    public void userInfoIndex(MineFragment fragment, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(fragment, token, Constants.URLConstants.USERINFOINDEX, null, callback);
    }
    public void userInfoDetail(Context context, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERINFODETAIL, null, callback);
    }
    public void userFriendIndex(Context context, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERFRIENDINDEX, null, callback);
    }
    /**
     * The data string goes to postJsonWithHead unchanged; this class does no encoding or checking
     * of it, so the caller must build the whole body.
     */
    public void changeUserInfo(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.CHANGEUSERINFO, token, data, callback);
    }
    public void changeAccount(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.CHANGEACCOUNT, token, data, callback);
    }
    public void changePassword(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.MODIFY_PASSWORD, token, data, callback);
    }
    /**
     * Uses the same SEND_SMS constant as SignModel.getCode, but this version also sends the token
     * through postJsonWithHead.
     */
    public void getCode(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.SEND_SMS, token, data, callback);
    }
    /**
     * postFile takes the File before the token, unlike postJsonWithHead and postWithHead, which
     * take the token before the payload.
     */
    public void uploadImgage(Context context, String token, File file, Callback callback) {
        HttpClient.getInstance().postFile(context, Constants.URLConstants.UPLOAD_IMAGE, file, token, callback);
    }
    /**
     * params is forwarded as given; this class adds no keys of its own.
     */
    public void subUserList(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.SUBUSER, params, callback);
    }
    public void userWallet(Context context, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERWALLT, null, callback);
    }
    public void userCommission(Context context, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERCONNUSSION, null, callback);
    }
    public void addUserWithdraw(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ADDUSERWITHDRAW, token, data, callback);
    }
    public void userWithdraw(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERWITHDRAW, params, callback);
    }
    public void myDiscountList(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.USERRECEIVEDISCOUNTLIST, params, callback);
    }
    /**
     * From here on, several methods declare HashMap instead of Map, so a caller holding only a Map
     * must copy it into a HashMap first.
     */
    public void discountList(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.DISCOUNTLIST, params, callback);
    }
    public void serviceInfo(MineFragment fragment, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(fragment, token, Constants.URLConstants.SERVICEINFO, null, callback);
    }
    public void editServiceInfo(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.EDITSERVICEINFO, token, data, callback);
    }
    /**
     * Accepts only ServiceStationOrderActivity, as serviceOrderDetail accepts only
     * ServiceOrderDetailsActivity, and the activity itself becomes getWithHeadTag's first
     * argument.
     */
    public void serviceOrderList(ServiceStationOrderActivity activity, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(activity, token, Constants.URLConstants.SERVICEORDERLIST, params, callback);
    }
    public void serviceOrderDetail(ServiceOrderDetailsActivity activity, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(activity, token, Constants.URLConstants.SERVICEORDERDETAIL, params, callback);
    }
    public void getCancelReason(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.GETSERVICEORDERREASON, params, callback);
    }
    public void cancelServiceOrder(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CANCELSERVICEORDER, params, callback);
    }
    /**
     * The option string picks the endpoint: "1" gives CONFIRMACCEPT, "2" APPLYREFUND, "3"
     * APPLYRETURNGOODS and "4" REGAINSHIPPING. All four are GET calls with the same token and
     * params; for example, option "2" sends params to APPLYREFUND. Any other value, including
     * null, matches no branch, so no request is made and the callback is never passed to
     * HttpClient.
     */
    public void orderOption(Context context, String token, HashMap<String, String> params, String option, StringCallback callback) {
        // Calling equals on the literal lets a null option fall through every branch without a
        // NullPointerException.
        if("1".equals(option)) {
            HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CONFIRMACCEPT, params, callback);
        }else if("2".equals(option)){
            HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.APPLYREFUND, params, callback);
        }else if("3".equals(option)){
            HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.APPLYRETURNGOODS, params, callback);
        }else if("4".equals(option)){
            HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.REGAINSHIPPING, params, callback);
        }
    }
    public void receiveDiscount(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.RECEIVEDISCOUNT, params, callback);
    }
    public void payOrder(Context context, String token, String data, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ORDERPAY, token, data, callback);
    }
    public void getBankList(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.BANKLIST, null, callback);
    }
    public void getShareParm(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.SHARE, params, callback);
    }
    public void createQRCode(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        // Unlike the other HashMap methods here, which use getWithHeadTag, this one sends its map
        // through postWithHead.
        HttpClient.getInstance().postWithHead(context, Constants.URLConstants.CREATE_QRCODE, token, params, callback);
    }
    /**
     * Sends no parameters; only the token goes with the UNTIEWX request.
     */
    public void cancelBandingWechat(PersionalInfoActivity activity, String token, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(activity, token, Constants.URLConstants.UNTIEWX, null, callback);
    }
    /**
     * Same constant, helper and argument order as SignModel.getCaptcha.
     */
    public void getCaptcha(Context context, String token, Map<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CAPTCHA, params, callback);
    }
}
