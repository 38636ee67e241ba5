/*
 * A WebView subclass adding no behavior; its package-private constructors limit direct
 * construction to this package.
 */
package com.solvolia.nudetect;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class CaptchaWebView extends WebView {

    CaptchaWebView(Context context) {
        super(context);
    }

    CaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
