/*
 * Student-detail screen callbacks: a nested academic-student bean to show, login and success
 * signals, and savaParm taking four same-typed strings whose order matters.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.SchoolStudentBean;

public interface IStudentDetailView extends IBaseView {
    void showInfo(SchoolStudentBean.AcademicStudentListBean info);

    void returnLogin();

    void success();

    void savaParm(String car, String price, String tId, String tName);
}
