/*
 * Declares the callbacks for success, a CarDetailBean detail, and savaParm with url, mobile,
 * captchaId and pngData. It also declares hasLogin, hasLogin2, returnLogin, and a StoreBean list.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarDetailBean;
import com.dormelix.user.bean.StoreBean;

import java.util.List;

public interface ICarDetailView extends IBaseView {
    void success();

    void showDetail(CarDetailBean item);

    void savaParm(String url, String mobile, String captchaId, String pngData);

    void hasLogin();

    void hasLogin2();

    void returnLogin();

    void saveData(List<StoreBean> list);
}
