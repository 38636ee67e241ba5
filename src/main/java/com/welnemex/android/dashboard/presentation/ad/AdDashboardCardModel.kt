/*
 * Shows an ad card whose content is HTML rendered in a WebView. An Empty state hides the card. An
 * AdLoaded state shows the card, loads its HTML and keeps its token. The WebViewClient hides the
 * page while it loads and shows it when loading finishes. It also sends any tapped link beginning
 * with http to adClickListener, along with the stored token, instead of navigating to it.
 */
package com.welnemex.android.dashboard.presentation.ad

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.dashboard.databinding.CardAdBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState

public data class AdDashboardCardModel(
    val viewState: DashboardCardViewState.Ad,
    val adClickListener: (String, String) -> Unit,
    val darkModeDetector: () -> Boolean
) :
    ViewBindingRecyclerModel<CardAdBinding>({ inflater, parent, attachToParent ->
        CardAdBinding.inflate(inflater, parent, attachToParent)
    }) {

    // Declared in the class body, so it is left out of the data class's equals, hashCode and copy.
    // It is assigned only in the AdLoaded branch, and reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var token: String

    public override fun bind(holder: ViewBindingRecyclerHolder<CardAdBinding>) {
        super.bind(holder)
        // Enables JavaScript and DOM storage for the loaded HTML and turns off the zoom controls.
        holder.views.webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = false
            domStorageEnabled = true
        }
        holder.views.webView.enableDarkTheme(darkModeDetector.invoke())
        holder.views.webView.isVerticalScrollBarEnabled = false
        holder.views.webView.isHorizontalScrollBarEnabled = false
        holder.views.webView.isLongClickable = false
        // Returning true marks long presses as handled, so the WebView's default long-press
        // behaviour does not start.
        holder.views.webView.setOnLongClickListener { true }
        holder.views.webView.isHapticFeedbackEnabled = false
        when (viewState) {
            is DashboardCardViewState.Ad.Empty -> {
                holder.views.card.visibility = View.GONE
            }
            is DashboardCardViewState.Ad.AdLoaded -> {
                holder.views.card.visibility = View.VISIBLE
                // With a null base URL, the WebView treats the page's origin as about:blank.
                holder.views.webView.loadDataWithBaseURL(null,
                                                         viewState.html,
                                                         "text/html",
                                                         "UTF-8",
                                                         null)
                token = viewState.token
            }
        }

        // A new client is installed on each bind and replaces whatever client the recycled holder
        // had before.
        holder.views.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // INVISIBLE keeps the view's layout space while the page loads, so the card does
                // not collapse.
                view.visibility = View.INVISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView,
                                                  request: WebResourceRequest): Boolean {
                val url: String = request.url.toString()
                if (url.startsWith("http")) {
                    adClickListener(url, token)
                    return true
                }
                return false
            }
        }
    }
}
