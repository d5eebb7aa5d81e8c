/*
 * Declares the callbacks for an unWithdraAmount string and for a List of IncomeBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.IncomeBean;

import java.util.List;

public interface IMyRedEnvelopView extends IBaseView {

    void updateWallet(String unWithdraAmount);

    void saveList(List<IncomeBean> incomeBeanList);
}
