/*
 * Registration screen callbacks: a captcha result carrying info and message strings, then
 * no-argument signals to jump, return to login, or change the button.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface RegisterView extends IBaseView {

    /**
     * 验证码信息
     */
    void getCaptchaInfo(String info, String msg);

    /**
     * 跳转注册界面
     */
    void jumpRegister();

    /**
     * 注册成功 */
    void returnLogin();

    void changeButton();
}
