/*
 * Declares the callbacks for saving token, userId and phone, receiving captchaId with pngData,
 * setting a code, and changeButton.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IBindPhoneView extends IBaseView {
    void saveUser(String token, String userId, String phone);

    void getCaptchaInfo(String captchaId, String pngData);

    void setCode(String code);

    void changeButton();
}
