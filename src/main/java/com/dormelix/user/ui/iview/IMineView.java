/*
 * Declares the callbacks updateView with name, image and tag strings, ServiceInfo with hotline,
 * email, image and wxNum strings, and returnLogin.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IMineView extends IBaseView {
    void updateView(String realName, String imageUrl, String mainCardTagName);
    void ServiceInfo(String hotLineNum,String email,String imageUrl, String wxNum);
    void returnLogin();


}
