/*
 * Declares the one bridge call that H5Interactive invokes on a WebView.
 */
package com.dormelix.user.h5.inreractive;

public interface IH5InvokeAndroid {
    void test();
}
