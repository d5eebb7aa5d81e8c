/*
 * Declares the callbacks for savaParm with url, name, phone and imageUrl, showCode, and updateView
 * with seven string values.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IFriendRecommendView extends IBaseView {
    void savaParm(String url, String name, String phone, String imageUrl);

    void showCode(String code);

    void updateView(String code, String name, String level, String phone, String mainTagName, String totalNum, String monthNum);
}
