package com.dormelix.baselib.mvp;

/** What a presenter's view is. */
public interface IMvpBaseView {
}
