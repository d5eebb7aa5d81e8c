/*
 * Declares the loading-view callback that receives a List of AnnouncementBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.AnnouncementBean;

import java.util.List;

public interface IAnnouncementView extends ILoadingView {

    void showList(List<AnnouncementBean> list);

}
