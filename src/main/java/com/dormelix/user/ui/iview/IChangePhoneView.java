/*
 * Declares the callbacks for jump, receiving captchaId with pngData, setting a code, and
 * changeButton.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IChangePhoneView extends IBaseView {
    void jump();

    void getCaptchaInfo(String captchaId, String pngData);

    void setCode(String code);

    void changeButton();
}
