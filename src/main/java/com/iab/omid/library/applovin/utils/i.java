/*
 * Adds or removes a named web message listener on a WebView through WebViewMessaging. Adding
 * passes the allowed origin rules and the listener through unchanged. Removal goes to the WebView
 * provider's boundary interface by object name.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import features.FeatureFlag;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webkit.MessageListener;
import webkit.WebViewMessaging;

public class i {

    public void a(
            WebView webview,
            String jsObjectName,
            Set<String> allowedOriginRules,
            MessageListener listener) {
        WebViewMessaging.addMessageListener(webview, jsObjectName, allowedOriginRules, listener);
    }

    public void a(WebView webview, String jsObjectName) {
        int initFlag = WebViewMessaging.initFlag;
        // Removal requires MESSAGE_LISTENER support; when it is absent, unsupportedException is
        // thrown before the provider is touched.
        if (!FeatureFlag.MESSAGE_LISTENER.isSupported()) {
            throw FeatureFlag.unsupportedException();
        }
        ((WebViewProviderBoundaryInterface) WebViewMessaging.getProvider(webview).boundaryInterface).removeWebMessageListener(jsObjectName);
    }
}
