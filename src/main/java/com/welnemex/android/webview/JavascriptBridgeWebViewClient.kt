package com.welnemex.android.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import arrow.core.Either
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.utils.Logs
import org.json.JSONException
import org.json.JSONObject

/**
 * Type strings matched against messages sent across the JavaScript bridge.
 */
private const val SYNC_MESSAGE_TYPE = "request-sync"

private const val CLOSE_MESSAGE_TYPE = "request-close"

private const val CLOSE_FORM_MESSAGE_TYPE = "close-form"

private const val CLICK_LINK_MESSAGE_TYPE = "click-link"

/**
 * Scheme of the navigations that carry a bridge message; the rest of the URL is the message.
 */
private const val BRIDGE_SCHEME = "javascript-bridge"

/**
 * Forwards every message the page posts to its own window, such as
 * `window.postMessage({type: "click-link", url: "https://..."}, "*")`, as a navigation to a
 * [BRIDGE_SCHEME] URL, which [JavascriptBridgeWebViewClient] intercepts.
 */
private const val BRIDGE_SCRIPT = """
(function() {
  if (window.__javascriptBridgeInstalled) return;
  window.__javascriptBridgeInstalled = true;
  window.addEventListener('message', function(event) {
    if (event.origin !== window.location.origin) return;
    var message = typeof event.data === 'string' ? event.data : JSON.stringify(event.data);
    window.location.href = '$BRIDGE_SCHEME:' + encodeURIComponent(message);
  });
})();
"""

/**
 * A WebViewClient that lets the page talk to the app. Messages are JSON objects with a "type":
 * "request-close" and "close-form" finish the screen, "click-link" opens its "url" (a deep link
 * inside the app, any other URL through [onLoadUrl]) and "request-sync" asks for a sync. Links the
 * user follows to a deep link are opened in the app too, and tel:, mailto: and other non-web links
 * go to the app that handles them.
 */
open class JavascriptBridgeWebViewClient(
    private val context: Context,
    private val onFinish: () -> Unit,
    private val onLoadUrl: (String) -> Unit,
    private val onNavigateToDeeplink: (DeepLink) -> Unit,
    private val onRequestSync: () -> Unit = {},
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        view.evaluateJavascript(BRIDGE_SCRIPT, null)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

    /**
     * Returns true when the app handled the URL, so the WebView does not load it.
     */
    private fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return when (uri.scheme) {
            BRIDGE_SCHEME -> {
                handleMessage(Uri.decode(uri.encodedSchemeSpecificPart))
                true
            }
            "http", "https" -> {
                val deepLink = parseDeepLink(url) as? Either.Right
                deepLink?.let { onNavigateToDeeplink(it.value) }
                deepLink != null
            }
            else -> {
                openExternally(uri)
                true
            }
        }
    }

    private fun handleMessage(message: String) {
        val json = try {
            JSONObject(message)
        } catch (e: JSONException) {
            Logs.logMessage("Unreadable JavaScript bridge message: $message")
            return
        }
        when (json.optString("type")) {
            CLOSE_MESSAGE_TYPE, CLOSE_FORM_MESSAGE_TYPE -> onFinish()
            SYNC_MESSAGE_TYPE -> onRequestSync()
            CLICK_LINK_MESSAGE_TYPE -> json.optString("url").takeIf { it.isNotEmpty() }?.let { url ->
                when (val deepLink = parseDeepLink(url)) {
                    is Either.Right -> onNavigateToDeeplink(deepLink.value)
                    else -> onLoadUrl(url)
                }
            }
            else -> Logs.logMessage("Unknown JavaScript bridge message: $message")
        }
    }

    private fun openExternally(uri: Uri) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            Logs.logMessage("No app to open $uri")
        }
    }
}
