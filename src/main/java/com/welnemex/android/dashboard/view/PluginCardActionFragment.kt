package com.welnemex.android.dashboard.view

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentPluginCardActionBinding
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModel
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewState
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.webview.JavascriptBridgeWebViewClient

/**
 * Opens a plugin card's action (or a link from inside a plugin card) in a full screen web view. The
 * page is either given as a URL, or fetched for the card's institution link. The constructor takes
 * its dependencies, so the fragment is created through the dashboard's FragmentFactory.
 */
class PluginCardActionFragment(
    viewModelFactory: () -> PluginCardActionViewModelFactory,
    private val darkModeDetector: () -> Boolean,
    private val deepLinkNavigator: DeepLinkNavigator,
) : Fragment(R.layout.fragment_plugin_card_action) {

    // Navigation args are stored as a single parcelable in the fragment arguments.
    private val args: DashboardDestinations.PluginCardAction.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? DashboardDestinations.PluginCardAction.Args)!!
    }

    /**
     * A given URL is shown as it is; otherwise the URL of the institution link is fetched.
     */
    private val viewModel: PluginCardActionViewModel by viewModels {
        val url = args.url
        viewModelFactory().create(
            if (url != null) url.left() else InstitutionLinkId(args.institutionLinkId!!).right()
        )
    }

    private val views by viewBindings(FragmentPluginCardActionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : JavascriptBridgeWebViewClient(
                context = requireContext(),
                onFinish = { findNavController().popBackStack() },
                onLoadUrl = { url -> views.webView.loadUrl(url) },
                onNavigateToDeeplink = { deepLink -> deepLinkNavigator.navigateToDeeplink(this@PluginCardActionFragment, deepLink) },
            ) {
                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(webView, url, favicon)
                    views.progressBar.isVisible = true
                }

                override fun onPageFinished(webView: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    views.progressBar.isVisible = false
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    // Only a failed page, not a failed image or script, counts as a failure.
                    if (request.isForMainFrame) showError()
                }
            }
            enableDarkTheme(darkModeDetector())
        }
        views.retryButton.setOnClickListener {
            // A page that failed to load is loaded again; a URL that could not be fetched is
            // fetched again.
            when (val state = viewModel.viewState.value) {
                is PluginCardActionViewState.SuccessGetActionUrl -> showPage(state.url, reload = true)
                else -> viewModel.getActionUrl()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        if (viewModel.viewState.value == PluginCardActionViewState.PendingGetActionUrl) {
            viewModel.getActionUrl()
        }
    }

    private fun render(viewState: PluginCardActionViewState) {
        when (viewState) {
            PluginCardActionViewState.PendingGetActionUrl -> {
                views.progressBar.isVisible = true
                views.webView.isVisible = false
                views.emptyView.isVisible = false
                views.retryButton.isVisible = false
            }
            // The same URL is not loaded again when the view is rebuilt over a loaded page.
            is PluginCardActionViewState.SuccessGetActionUrl -> showPage(viewState.url, reload = false)
            PluginCardActionViewState.ErrorGetActionUrl -> showError()
        }
    }

    private fun showPage(url: String, reload: Boolean) {
        views.webView.isVisible = true
        views.emptyView.isVisible = false
        views.retryButton.isVisible = false
        if (reload || views.webView.url != url) {
            views.webView.loadUrl(url)
        }
    }

    private fun showError() {
        views.progressBar.isVisible = false
        views.webView.isVisible = false
        views.emptyView.setText(getString(R.string.plugin_failure, args.title))
        views.emptyView.isVisible = true
        views.retryButton.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = args.title.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
    }
}
