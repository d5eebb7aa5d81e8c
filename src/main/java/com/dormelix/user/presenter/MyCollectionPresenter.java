/*
 * Presenter for the collection view; createModel sets up no model, and this class makes no
 * requests.
 */
package com.dormelix.user.presenter;

import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.ui.iview.IMyCollectionView;

public class MyCollectionPresenter extends BasePresenter<IMyCollectionView> {

    @Override
    public void createModel() {

    }
}
