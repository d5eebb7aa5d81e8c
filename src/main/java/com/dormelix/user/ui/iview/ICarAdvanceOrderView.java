/*
 * Declares the callbacks for an OrderCarBean list, success, savaParm with a url, and
 * savaWechatParm, which takes eight string values including appid, timestamp, sign and prepayid.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.OrderCarBean;

import java.util.List;

public interface ICarAdvanceOrderView extends IBaseView {
    void saveData(List<OrderCarBean> list);

    void success();

    void savaParm(String url);

    void savaWechatParm(String appid, String timestamp, String noncestr, String sign, String package1, String signmethod, String partnerid, String prepayid);
}
