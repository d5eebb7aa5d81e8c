/*
 * Settings screen receives five contact strings and an isChange flag in one success call.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface ISystemSettingView extends IBaseView {
    void success(String phone ,String qq, String wchat, String weibo, String telWorkDay, boolean isChange);
}
