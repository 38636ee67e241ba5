/*
 * Applies a dark or light rendering choice to a WebView's settings, setting each force-dark option
 * only where the WebView supports that feature.
 */
package com.welnemex.android.common.ui

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

fun WebView.enableDarkTheme(isDarkModeEnabled: Boolean) {
    // skipped in application test runs
    if (TestRun.isApplicationTestRun()) return

    // Each call is guarded by a feature check, so WebViews without the feature skip it.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
        WebSettingsCompat.setForceDarkStrategy(
            /* webSettings = */ settings,
            /* forceDarkStrategy = */ 1
        )
    }
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(
            /* webSettings = */ settings,
            /* forceDark = */ if (isDarkModeEnabled) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
        )
    }

}
