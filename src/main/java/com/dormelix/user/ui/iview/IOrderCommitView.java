/*
 * Declares the callbacks for success and for a List of AddressBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.AddressBean;

import java.util.List;

public interface IOrderCommitView extends IBaseView {
    void success();

    void saveData(List<AddressBean> list);
}
