/*
 * Adds no methods and serves as a plain IBaseView type.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IMyCollectionView extends IBaseView {
}
