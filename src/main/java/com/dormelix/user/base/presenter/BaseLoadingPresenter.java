/*
 * Presenter base for views that implement ILoadingView; it adds no behaviour.
 */
package com.dormelix.user.base.presenter;

import com.dormelix.user.base.ui.iview.ILoadingView;

public abstract class BaseLoadingPresenter<V extends ILoadingView> extends BasePresenter<V> {
}
