/*
 * Adds no behavior; the constructor passes the injected name and class unchanged to
 * InjectedChromeClient.
 */
package com.dormelix.user.h5;

import com.dormelix.user.h5.SafeWebViewBridge.InjectedChromeClient;

public class AppChromeClient extends InjectedChromeClient {
    public AppChromeClient(String injectedName, Class injectedClass) {
        super(injectedName, injectedClass);
    }
}
