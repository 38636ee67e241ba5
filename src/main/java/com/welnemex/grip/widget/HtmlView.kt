/*
 * Shows an HTML string in an embedded WebView and loads its message images through the supplied
 * OkHttpClient. setHtml rewrites image sources that start with the proxy path to start with
 * baseUrl plus the endpoint path. The private client then fetches every request under that prefix,
 * and hands any other link to an external viewer. initialize must run before setHtml, because it
 * sets the lateinit fields and attaches the WebView.
 */
package com.welnemex.grip.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.common.ui.launchExternalViewer
import okhttp3.OkHttpClient
import java.io.IOException

class HtmlView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private lateinit var baseUrl: String
  private lateinit var okHttpClient: OkHttpClient
  private lateinit var darkModeDetector: DarkModeDetector
  /**
   * Created along with the view but only added as a child in initialize; the transparent
   * background lets the parent show behind the page.
   */
  private val webView = WebView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT
    )
    setBackgroundColor(Color.TRANSPARENT)
  }

  fun initialize(baseUrl: String, okHttpClient: OkHttpClient, darkModeDetector: DarkModeDetector) {
    this.baseUrl = baseUrl
    this.okHttpClient = okHttpClient
    this.darkModeDetector = darkModeDetector
    webView.webViewClient = HtmlWebViewClient(baseUrl, okHttpClient, context)
    addView(webView)
  }

  fun setHtml(html: String) {
    // Example: src="/a/consumer/api/node/messages/image/7" becomes
    // src="<baseUrl>node/messages/image/7", joined with no separator, which is the exact prefix
    // isEndpointUrl checks.
    webView.loadDataWithBaseURL(
      /* baseUrl = */ null,
      /* data = */ html.replace("src=\"$PROXY_URL", "src=\"$baseUrl$ENDPOINT_URL"),
      /* mimeType = */ "text/html",
      /* encoding = */ "UTF-8",
      /* historyUrl = */ null
    )
    // Dark theme is reapplied after every load, from the detector's current state.
    webView.enableDarkTheme(darkModeDetector.isDarkModeEnabled())
  }

  private class HtmlWebViewClient(
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient,
    private val context: Context
  ) : WebViewClient() {

    private fun isEndpointUrl(url: String): Boolean =
      url.startsWith("$baseUrl$ENDPOINT_URL")

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      // Endpoint URLs stay in the WebView; anything else opens externally, and returning true
      // stops the WebView loading it. A null request becomes the text "null".
      return if (isEndpointUrl(request?.url.toString())) {
        false
      } else {
        context.launchExternalViewer(request?.url.toString())
        true
      }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
      val url = request.url.toString()
      if (isEndpointUrl(url)) {
        val okRequest = okhttp3.Request.Builder()
          .url(url)
          .build()
        try {
          okHttpClient.newCall(okRequest)
            .execute()
            .run {
              return WebResourceResponse(this.body?.contentType()?.toString(),
                header("content-encoding"),
                body?.byteStream())
            }
        } catch (e: IOException) {
          // On an I/O failure null is returned, so the WebView loads the URL itself.
          return null
        }
      } else {
        return super.shouldInterceptRequest(view, request)
      }
    }
  }

  private companion object {
    const val ENDPOINT_URL = "node/messages/image"
    const val PROXY_URL = "/a/consumer/api/node/messages/image"
  }
}
