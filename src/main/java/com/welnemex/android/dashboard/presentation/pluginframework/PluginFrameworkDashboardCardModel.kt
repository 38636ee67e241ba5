/*
 * Binds a dashboard plugin card whose body is a WebView. bind compares the current URL with the
 * saved state and with the WebView's tag, then chooses between a fresh load, restoring a saved
 * bundle, showing the empty view, or leaving the page alone. The custom client toggles the
 * progress bar, the retry view and WebView visibility. After each finished page it reports the URL
 * and its state through pluginStateSavedListener. A Failure result shows the empty view without a
 * retry button.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardPluginFrameworkBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.PluginViewSavedState
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.utils.Logs
import com.welnemex.android.webview.JavascriptBridgeWebViewClient

internal data class PluginFrameworkDashboardCardModel(
  val viewState: DashboardCardViewState.PluginFramework,
  val primaryActionClickListener: (cardTitle: String, institutionLinkId: String) -> Unit,
  val retryPluginCardUrlClickListener: () -> Unit,
  val menuClickListener: (DashboardCardViewState) -> Unit,
  val internalLinkClickListener: (title: String, url: String) -> Unit,
  val deepLinkNavigationListener: (DeepLink) -> Unit,
  val darkModeDetector: () -> Boolean,
  val pluginSavedState: PluginViewSavedState?,
  val pluginStateSavedListener: (url: String, state: Bundle?) -> Unit,
) : ViewBindingRecyclerModel<CardPluginFrameworkBinding>(CardPluginFrameworkBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<CardPluginFrameworkBinding>) {
    super.bind(holder)

    when (val institutionLinkUrlResult = viewState.institutionLinkUrlResult) {
      is InstitutionLinkUrlResult.Success -> {
        hideEmptyView(holder.views)

        // Ensures primary action is visible in case there are some webview get failures whose
        // handling hides the primary action.
        holder.views.primaryAction.visibility = if (viewState.cardAction != null) View.VISIBLE else View.GONE

        val institutionLinkUrl = institutionLinkUrlResult.url
        // With no saved state, null differs from any URL, so the first bind always loads fresh.
        val urlHasChanged = pluginSavedState?.url != institutionLinkUrl
        val webViewUrlHasNotBeenLoaded = holder.views.webView.url == null ||
          // A recycled WebView may still hold another card's page, tagged with that card's URL.
          holder.views.webView.tag != institutionLinkUrl
        // If the saved URL matches and the WebView already shows this card's tagged page, neither
        // branch runs and the page is left as it is.
        if (urlHasChanged) {
          configureWebView(holder.views)
          loadContent(holder.views, institutionLinkUrl)
        } else if (webViewUrlHasNotBeenLoaded) {
          // Restore the saved state into a WebView that has not loaded anything yet
          val pluginSavedState = pluginSavedState?.state
          // A null saved state with an unchanged URL comes from onPageFinished after a failure, so
          // the empty view is shown instead of loading again.
          if (pluginSavedState != null) {
            configureWebView(holder.views)
            holder.views.webView.restoreState(pluginSavedState)
          } else {
            configureWebView(holder.views)
            showEmptyView(holder.views)
          }
        }
        // Set on every successful bind, so the next bind of this holder can detect whether the
        // page belongs to another card.
        holder.views.webView.tag = institutionLinkUrl
      }
      InstitutionLinkUrlResult.Failure -> {
        showEmptyView(holder.views)
      }
    }

    holder.views.pluginFrameworkCardTitle.text = viewState.title
    // Null when the card has no action.
    holder.views.primaryAction.text = viewState.cardAction?.label

    holder.views.menuButton.setOnClickListener {
      menuClickListener(viewState)
    }

    // institutionLinkId is read from cardAction, so the listener is attached only when an action
    // exists.
    if (viewState.cardAction != null) {
      holder.views.primaryAction.setOnClickListener {
        primaryActionClickListener(viewState.title, viewState.cardAction.institutionLinkId)
      }
    }
  }

  private fun configureWebView(views: CardPluginFrameworkBinding) {
    // Ensure that the web view stays invisible until the content has rendered
    views.webView.visibility = View.INVISIBLE
    val webSettings = views.webView.settings
    webSettings.javaScriptEnabled = true
    // Don't show the zoom controls.
    webSettings.builtInZoomControls = false
    webSettings.domStorageEnabled = true
    val layoutParams = views.webView.layoutParams
    // initialHeight is converted from dp to pixels before it becomes the layout height.
    layoutParams.height = ViewUtil.dipToPixels(views.webView.context, viewState.initialHeight.toFloat()).toInt()
    views.webView.layoutParams = layoutParams
    // Don't show the vertical or horizontal scroll bars.
    views.webView.isVerticalScrollBarEnabled = false
    views.webView.isHorizontalScrollBarEnabled = false
    // Do not allow long clicks, including text selection.
    views.webView.isLongClickable = false
    // Returning true consumes each long press, so no selection or context menu appears.
    views.webView.setOnLongClickListener { true }
    views.webView.isHapticFeedbackEnabled = false
    // The second lambda routes internal links under the card title, the third forwards deep links,
    // and the first does nothing here.
    views.webView.webViewClient = object : JavascriptBridgeWebViewClient(views.webView.context, {}, { url -> internalLinkClickListener(viewState.title, url) }, { deepLink -> deepLinkNavigationListener(deepLink) }) {
      override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        // Shown at the start of every page load and hidden again in onPageFinished.
        views.progressBar.visibility = View.VISIBLE
      }

      override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
      ) {
        super.onReceivedSslError(view, handler, error)
        // Any SSL error is logged and replaces the card with the retry view.
        Logs.logMessage("Received SSL error: $error")
        showRetryView(views)
      }

      override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        // The empty view is shown once loading has failed
        val pluginCardHasFailed = views.emptyView.visibility == View.VISIBLE
        webView.visibility = if (!pluginCardHasFailed) View.VISIBLE else View.GONE
        views.progressBar.visibility = View.GONE
        val successUrl = (viewState.institutionLinkUrlResult as? InstitutionLinkUrlResult.Success)
        successUrl?.let {
          // A failed page reports a null state, which a later bind with the same URL turns into
          // the empty view.
          val state = if (pluginCardHasFailed) null else Bundle().also { state ->
            webView.saveState(state)
          }
          pluginStateSavedListener(successUrl.url, state)
        }
      }

      override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
      ) {
        super.onReceivedError(view, request, error)
        // Failed subresources are ignored; only a failure of the main page shows the retry view.
        if (request.isForMainFrame) {
          showRetryView(views)
        }
      }

      override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
      ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val statusCode = errorResponse?.statusCode
        // Only exactly 500 triggers retry. For example, 404 or 503 leave the page showing, and a
        // null response gives a null code with no retry.
        if (statusCode == 500) showRetryView(views)
      }
    }
    // The detector is read each time the WebView is configured, not on every bind.
    views.webView.enableDarkTheme(darkModeDetector())
  }

  private fun loadContent(views: CardPluginFrameworkBinding, url: String) {
    // Stays hidden until onPageFinished decides whether to reveal it.
    views.webView.visibility = View.INVISIBLE
    views.progressBar.visibility = View.VISIBLE
    views.webView.loadUrl(url)
    // Reporting the URL right after loadUrl means a rebind with the same URL will not start a
    // second load.
    val state = Bundle()
    views.webView.saveState(state)
    pluginStateSavedListener(url, state)
  }

  /**
   * Unlike showEmptyView, shows a retry button wired to the retry listener.
   */
  fun showRetryView(views: CardPluginFrameworkBinding) {
    views.webView.visibility = View.GONE
    views.primaryAction.visibility = View.GONE
    views.progressBar.visibility = View.GONE
    views.emptyView.setText(views.emptyView.context.getString(R.string.plugin_failure, viewState.title))
    views.emptyView.visibility = View.VISIBLE
    views.retryButton.visibility = View.VISIBLE
    views.retryButton.setOnClickListener {
      retryPluginCardUrlClickListener()
    }
  }

  /**
   * Used for a Failure result and for a saved entry with no state, where no retry is offered.
   */
  private fun showEmptyView(views: CardPluginFrameworkBinding) {
    views.emptyView.setText(views.emptyView.context.getString(R.string.plugin_failure, viewState.title))
    views.emptyView.visibility = View.VISIBLE
    views.retryButton.visibility = View.GONE
    views.primaryAction.visibility = View.GONE
    views.progressBar.visibility = View.GONE
    views.webView.visibility = View.GONE
  }

  private fun hideEmptyView(views: CardPluginFrameworkBinding) {
    views.emptyView.visibility = View.GONE
    views.retryButton.visibility = View.GONE
    // The primary action comes back only when the card has an action.
    views.primaryAction.visibility = if (viewState.cardAction != null) View.VISIBLE else View.GONE
  }
}
