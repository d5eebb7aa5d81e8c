package com.dormelix.user.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Holds the chrome client that exposes a Java object to the page's JavaScript.
 */
public class SafeWebViewBridge {

    /**
     * Adds a new instance of injectedClass (it needs a no-argument constructor) as the JavaScript
     * interface injectedName of the web view once its page starts loading.
     */
    public static class InjectedChromeClient extends WebChromeClient {
        private final String mInjectedName;
        private final Class mInjectedClass;
        private boolean mInjected;

        public InjectedChromeClient(String injectedName, Class injectedClass) {
            mInjectedName = injectedName;
            mInjectedClass = injectedClass;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mInjected) return;
            try {
                view.addJavascriptInterface(mInjectedClass.getDeclaredConstructor().newInstance(), mInjectedName);
                mInjected = true;
                view.reload();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + mInjectedClass, e);
            }
        }
    }
}
