/*
 * Declares the callbacks for success, a CarAdvanceOrderBean detail, savaParm with a url, and
 * savaWechatParm, which takes eight string values including appid, noncestr, sign and prepayid.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarAdvanceOrderBean;

public interface ICarAdvanceOrderDetailView extends IBaseView {
    void success();

    void showDetail(CarAdvanceOrderBean item);

    void savaParm(String url);

    void savaWechatParm(String appid, String timestamp, String noncestr, String sign, String package1, String signmethod, String partnerid, String prepayid);
}
