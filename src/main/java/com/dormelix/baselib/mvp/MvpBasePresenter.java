/*
 * attachView keeps the view through a weak reference and detachView drops it. getView returns null
 * before attach, after detach, or once the view has been collected, so callers should check
 * isViewAttached first.
 */
package com.dormelix.baselib.mvp;

import java.lang.ref.WeakReference;

/**
 * A presenter bound to its view between attachView and detachView.
 */
public abstract class MvpBasePresenter<V extends IMvpBaseView> {

    /**
     * A weak reference does not keep the view alive on its own.
     */
    private WeakReference<V> viewRef;

    public abstract void createModel();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
