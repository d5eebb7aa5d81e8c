package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

/**
 * The three String arguments can be swapped without a compile error.
 */
public interface LoginView extends IBaseView {

    /**
     * 保存用户信息
     *
     * @param userName 用户名
     * @param pwd      密码
     * @param mToken    token
     */
    void saveUser(String userName, String pwd, String mToken);
}
