/*
 * Declares the callbacks for success, an AddressBean list, and successAfter carrying an id string.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.AddressBean;

import java.util.List;

public interface IAddressView extends IBaseView {
    void success();

    void saveData(List<AddressBean> list);

    void successAfter(String id);
}
