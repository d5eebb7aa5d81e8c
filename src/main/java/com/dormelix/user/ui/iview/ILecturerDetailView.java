/*
 * Declares the callbacks for success, an AcademicTeacherListBean nested in SchoolTeacherBean,
 * savaParm with id, name, phone and avatar, and returnLogin.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.SchoolTeacherBean;

public interface ILecturerDetailView extends IBaseView {
    void success();

    void showInfo(SchoolTeacherBean.AcademicTeacherListBean academicTeacherBean);

    void savaParm(String id, String name, String phone, String avatar);

    void returnLogin();
}
