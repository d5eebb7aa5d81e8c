/*
 * Shopping-cart screen callbacks: two receive GoodBean lists, with savaData also taking an info
 * string, plus no-argument login, success and edit-success signals.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.GoodBean;

import java.util.List;

public interface IShoppingCartView extends IBaseView {

    void savaData(List<GoodBean> list, String info);

    void returnLogin();

    void getList(List<GoodBean> shopingCartGoodBeanList);

    void success();

    void editSuccess();
}
