// Stand-in for the X5 browser engine (com.tencent.smtt): the callback that receives a result,
// e.g. the value of a script run by WebView.evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
