/*
 * Shows a web page inside a WebViewFragment with JavaScript turned on, and lets the page close the
 * screen, load another URL or open a deep link through JavascriptBridgeWebViewClient. The URL,
 * title and authentication flag come from navigation args stored in the fragment's arguments
 * bundle. argsHolder reads those args, and config is built from them lazily on first access.
 * Dependencies are filled in through inject, and the web view client is attached in onViewCreated
 * after the superclass has run.
 */
package com.welnemex.grip.webview

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.webview.JavascriptBridgeWebViewClient
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class JavascriptBridgeWebViewFragment : WebViewFragment() {

    // region open vars
    //------------------------------------------------------------------------------------------------
    // open vars
    //------------------------------------------------------------------------------------------------
    /**
     * see also: [WebViewFragment.config]
     */
    override val config: WebViewFragment.Configuration by lazy {
        // Evaluated on first access, so the fragment's arguments must already be set by then; args
        // with a url, pageTitle and authenticatedByWelnemex map one to one onto Configuration.
        getArgs().run {
            Configuration(
                url = url,
                title = pageTitle,
                authenticatedByWelnemex = authenticatedByWelnemex
            )
        }
    }
    // endregion

    // region fields
    //------------------------------------------------------------------------------------------------
    // fields
    //------------------------------------------------------------------------------------------------
    private val argsHolder: LazyValueHolder<InstitutionLinkDestinations.JavascriptBridgeWebView.Args> =
        LazyValueHolder {
            // Throws a NullPointerException when the bundle lacks this key or holds a different
            // Parcelable type, so this screen must be opened with JavascriptBridgeWebView.Args
            // under KEY_PARCELABLE_BUNDLE_ARGS.
            @Suppress("DEPRECATION")
            (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? InstitutionLinkDestinations.JavascriptBridgeWebView.Args)!!
        }
    /**
     * Set by inject; used only when the page asks to open a deep link.
     */
    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var syncUtil: SyncUtil
    // endregion

    // region fragment lifecycle
    //------------------------------------------------------------------------------------------------
    // fragment lifecycle
    //------------------------------------------------------------------------------------------------
    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass runs first, and the client set below replaces any client the web view
        // had, so page calls to finish, load a URL or open a deep link reach this fragment.
        super.onViewCreated(view, savedInstanceState)

        // set the webview to handle javascript
        webView.settings.javaScriptEnabled = true

        // set the webviewclient that interprets javascript calls from the webpage
        webView.webViewClient =
            JavascriptBridgeWebViewClient(
                context = requireContext(),
                onFinish = { findNavController().popBackStack() },
                onLoadUrl = { url -> webView.loadUrl(url) },
                onNavigateToDeeplink = { deepLink -> deepLinkNavigator.navigateToDeeplink(this, deepLink) }
            )
    }
    // endregion

    // region private functions
    //------------------------------------------------------------------------------------------------
    // private functions
    //------------------------------------------------------------------------------------------------
    private fun getArgs(): InstitutionLinkDestinations.JavascriptBridgeWebView.Args {
        // Every read of the navigation args goes through argsHolder.
        return argsHolder.value
    }
    // endregion
}
