/*
 * Presenter base whose view must be an IBaseView; it adds nothing to MvpBasePresenter.
 */
package com.dormelix.user.base.presenter;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.base.ui.iview.IBaseView;

public abstract class BasePresenter<V extends IBaseView> extends MvpBasePresenter<V> {
}
