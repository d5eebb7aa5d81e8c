/*
 * Declares the callbacks for success, an ExpCenterDetailBean detail, and a ServiceBean list. It
 * also declares savaParm with collectionUrl, name, phone and appointmentTime, plus returnLogin.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.ExpCenterDetailBean;
import com.dormelix.user.bean.ServiceBean;

import java.util.List;

public interface IExperienceCenterDetailView extends IBaseView {
    void success();

    void showDetail(ExpCenterDetailBean detailBean);

    void showServiceStore(List<ServiceBean> list);

    void savaParm(String collectionUrl, String name, String phone, String appointmentTime);

    void returnLogin();

}
