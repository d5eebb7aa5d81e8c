/*
 * Declares the callback that receives a List of RedWithdrawRecordBean entries.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.RedWithdrawRecordBean;

import java.util.List;

public interface IRedWithdrawRecordView extends IBaseView {
    void saveList(List<RedWithdrawRecordBean> list);
}
