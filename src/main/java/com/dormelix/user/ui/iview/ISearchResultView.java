/*
 * Callback a search-result screen implements; showNum delivers six counts in one call, and since
 * all are ints, argument order matters.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface ISearchResultView extends IBaseView {
    void showNum(int courseNum, int teacherNum, int classNum, int driveNum, int subNum, int storeNum);
}
