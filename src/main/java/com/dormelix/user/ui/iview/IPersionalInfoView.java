/*
 * Declares the callbacks updateView with five profile strings, updatView with no arguments, jump,
 * and savePath with a url and a path.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IPersionalInfoView extends IBaseView {
    void updateView(String mobile, String realName, String userImgUrl, String companyDetailAddress, String introduce);

    void updatView();

    void jump();

    void savePath(String url, String path);
}
