package com.welnemex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.common.ui.launchExternalViewer
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * @see DarkModeDetector
 */
class HtmlView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  private val webView = WebView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT
    )
    // The transparent background lets this layout's background show through.
    setBackgroundColor(0) // transparent background
  }
  private lateinit var okHttpClient: OkHttpClient
  private lateinit var baseUrl: String
  private lateinit var darkModeDetector: DarkModeDetector

  /**
   * Must be called before calling [setHtml].
   */
  fun initialize(baseUrl: String, okHttpClient: OkHttpClient, darkModeDetector: DarkModeDetector) {
    this.baseUrl = baseUrl
    this.okHttpClient = okHttpClient
    this.darkModeDetector = darkModeDetector
    // initialize adds webView as a child, so a second call throws because the view already has a
    // parent.
    webView.webViewClient = HtmlWebViewClient(okHttpClient, context)
    addView(webView)
  }

  /**
   * When the [html] is evaluated, [PROXY_URL] will be replaced with [baseUrl] followed by [ENDPOINT_URL]
   */
  fun setHtml(html: String) {
    // Only a case-sensitive `src="` directly followed by PROXY_URL is rewritten, and baseUrl is
    // joined with no separator. For example, src="/a/consumer/api/node/messages/image/7" becomes
    // src="{baseUrl}node/messages/image/7".
    val replaceUrl = html.replace("src=\"$PROXY_URL", "src=\"${baseUrl}$ENDPOINT_URL", ignoreCase = false)
    webView.loadDataWithBaseURL(null, replaceUrl, "text/html", "UTF-8", null)
    // Dark mode is re-read on every setHtml call.
    webView.enableDarkTheme(darkModeDetector.isDarkModeEnabled())
  }

  private class HtmlWebViewClient(
    private val okHttpClient: OkHttpClient,
    private val context: Context,
  ) : WebViewClient() {
    /**
     * Endpoint URLs load inside the WebView. Anything else opens externally, and returning true
     * cancels the in-view load.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
      if (request?.url.toString().contains(ENDPOINT_URL)) {
        false
      } else {
        // open in external browser
        context.launchExternalViewer(request?.url.toString())
        true
      }

    override fun shouldInterceptRequest(
      view: WebView,
      request: WebResourceRequest,
    ): WebResourceResponse? {
      val requestUrl = request.url.toString()
      // Only endpoint URLs go through okHttpClient. The response body is streamed to the WebView
      // whatever the status code.
      return if (requestUrl.contains(ENDPOINT_URL)) {
        // load the image through the OkHttp client
        val request = Request.Builder()
          .url(requestUrl)
          .build()

        try {
          val response = okHttpClient.newCall(request).execute()
          WebResourceResponse(
            response.body?.contentType()?.toString(),
            response.header("content-encoding"),
            response.body?.byteStream()
          )
        } catch (ioException: IOException) {
          // intercepted request resulted in an error; try letting the webview handle the request itself
          null
        }
      } else {
        super.shouldInterceptRequest(view, request)
      }
    }
  }

  private companion object {
    // Image sources in the html that use the proxy URL are rewritten to the endpoint under baseUrl.
    const val ENDPOINT_URL = "node/messages/image"
    const val PROXY_URL = "/a/consumer/api/$ENDPOINT_URL"
  }
}
