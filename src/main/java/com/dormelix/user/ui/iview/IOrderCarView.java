/*
 * Declares the callbacks for success with an id, saveCode with a path, savaParm with a url, and
 * savaWechatParm, which takes eight string values.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IOrderCarView extends IBaseView {
    void success(String id);

    void saveCode(String path);

    void savaParm(String url);

    void savaWechatParm(String appid, String timestamp, String noncestr, String sign, String package1, String signmethod, String partnerid, String prepayid);
}
