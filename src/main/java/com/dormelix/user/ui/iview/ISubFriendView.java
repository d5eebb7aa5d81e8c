/*
 * Single callback handing the implementer a whole list of SubFriendBean entries.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.SubFriendBean;

import java.util.List;

public interface ISubFriendView extends IBaseView {
    void saveList(List<SubFriendBean> list);
}
