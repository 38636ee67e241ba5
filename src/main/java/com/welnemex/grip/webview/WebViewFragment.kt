/*
 * Hosts a WebView for a page that each subclass describes through its Configuration, and bridges
 * the page's file picks, downloads and toolbar to Android. onCreate turns on cookies and registers
 * the document picker. onCreateView then wires the chooser and download hooks, and either loads
 * the URL with optional Authorization and TOTPCode headers or restores saved history. A chooser
 * request parks the WebView's callback in a field, and the picker result later completes it. Each
 * download registers its own completion receiver in a shared list, which onDestroyView drains,
 * while onResume sets the toolbar and up-press navigates back.
 */
package com.welnemex.grip.webview

import android.app.DownloadManager
import android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE
import android.app.DownloadManager.EXTRA_DOWNLOAD_ID
import android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.common.ui.openExternalFile
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply config; the injected use cases and generator are read only when a fresh page
 * load builds its headers.
 */
abstract class WebViewFragment : BaseFragment() {
    protected lateinit var webView: WebView

    @Inject
    lateinit var getJwtUseCase: GetJwtUseCase

    @Inject
    lateinit var getTimeBasedPasscodeConfigurationUseCase: GetTimeBasedPasscodeConfigurationUseCase

    @Inject
    lateinit var timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator

    @Inject
    lateinit var darkModeDetector: DarkModeDetector

    /**
     * Holds every download receiver still registered with the context; entries leave only through
     * clearDownloadBroadcastReceiver.
     */
    private val downloadBroadcastReceivers = mutableListOf<BroadcastReceiver>()
    private lateinit var openDocumentLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds the WebView callback from the most recent chooser request, which the picker result in
     * onCreate completes.
     */
    private lateinit var filePathCallback: ValueCallback<Array<Uri>>

    abstract val config: Configuration

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CookieManager.getInstance().setAcceptCookie(true)
        // Registered in onCreate because AndroidX requires result launchers to exist before the
        // fragment starts. A cancelled pick gives null, which is passed on as null rather than as
        // an empty array.
        openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            filePathCallback.onReceiveValue(it?.let { arrayOf(it) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_webview, container, false)
        webView = rootView.findViewById(R.id.webview)
        webView.settings.domStorageEnabled = true
        webView.enableDarkTheme(darkModeDetector.isDarkModeEnabled())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val params = fileChooserParams.acceptTypes.map { mimeType ->
                    val extension =
                        if (mimeType.startsWith(".")) mimeType.subSequence(1, mimeType.length)
                            .toString() else mimeType
                    if (mimeTypeMap.hasExtension(extension)) mimeTypeMap.getMimeTypeFromExtension(
                        extension
                    ) ?: mimeType else mimeType
                }.filterNot {
                    it.isBlank()
                }.toTypedArray().run { if (isEmpty()) arrayOf("*/*") else this }
                // Stored before launching so the result handler finds this request's callback.
                this@WebViewFragment.filePathCallback = filePathCallback
                openDocumentLauncher.launch(params)
                // Returning true tells WebView that the app owns the chooser and will answer
                // through the callback.
                return true
            }
        }
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Toast.makeText(requireContext(), R.string.downloading_ellipsized, LENGTH_SHORT).show()
            // The name is guessed from the URL, Content-Disposition and MIME type, and the file
            // lands in the app-specific external files directory.
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val file = File(requireContext().getExternalFilesDir(null), fileName)
            // The WebView's cookies for this URL and its user agent are copied onto the request,
            // so the server sees the same session as the page.
            val request =
                DownloadManager.Request(Uri.parse(url)).setMimeType(mimetype).addRequestHeader(
                    "cookie",
                    CookieManager.getInstance().getCookie(url)
                ).addRequestHeader("User-Agent", userAgent).setDestinationUri(Uri.fromFile(file))
                    .setTitle(fileName).setNotificationVisibility(VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val downloadManager =
                ContextCompat.getSystemService(requireContext(), DownloadManager::class.java)!!
            val downloadId = downloadManager.enqueue(request)
            // ACTION_DOWNLOAD_COMPLETE fires for every download, so each receiver checks against
            // the id captured from its own enqueue call.
            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A broadcast without the id extra reads as -1 and is ignored like other
                    // downloads' broadcasts.
                    if (intent != null && downloadId == intent.getLongExtra(
                            EXTRA_DOWNLOAD_ID,
                            -1L
                        )
                    ) {
                        // Unregisters first, so the receiver acts once per download.
                        clearDownloadBroadcastReceiver(this)
                        // Uses the nullable context, so a fragment that is no longer attached
                        // opens nothing.
                        this@WebViewFragment.context?.openExternalFile(file, mimetype)
                    }
                }
            }
            requireContext().registerReceiver(
                broadcastReceiver,
                IntentFilter(ACTION_DOWNLOAD_COMPLETE)
            )
            // Each pending download keeps its own receiver, so a second download neither drops
            // nor leaks the first one's.
            downloadBroadcastReceivers.add(broadcastReceiver)
        }
        // Only a fresh creation sends the auth headers; a restored WebView reloads its saved
        // history instead.
        if (savedInstanceState == null) {
            // listOfNotNull drops absent headers, so a page not authenticated by Welnemex loads
            // with an empty header map.
            val urlHeaders = listOfNotNull(jwtHeader, totpHeader).toMap()
            webView.loadUrl(config.url, urlHeaders)
        } else {
            webView.restoreState(savedInstanceState)
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Assumes the hosting activity implements ToolbarCallbacks, and a null title becomes an
        // empty one.
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
        val toolbarConfiguration = ToolbarConfiguration.Standard(
            title = config.title.orEmpty().asStringProvider(),
            navigationIcon = NavigationIcon.Cancel,
        )
        toolbarViewModel.updateToolbarConfiguration(toolbarConfiguration)
    }

    /**
     * The loop below runs over a copy of the list, because clearDownloadBroadcastReceiver removes
     * entries from that list while it runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here keeps pending download receivers from outliving the view.
        downloadBroadcastReceivers.toList().forEach { clearDownloadBroadcastReceiver(it) }
    }

    internal fun clearDownloadBroadcastReceiver(receiver: BroadcastReceiver) {
        // Removed from the list so a second call, from onReceive and then onDestroyView, does
        // nothing.
        if (downloadBroadcastReceivers.remove(receiver)) {
            context?.unregisterReceiver(receiver)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the back/forward history that onCreateView hands to restoreState when the fragment
        // is recreated.
        webView.saveState(outState)
    }

    /**
     * Up-press leaves the web screen entirely rather than stepping back through the WebView's own
     * history.
     */
    override fun handleOnUpPress() {
        super.handleOnUpPress()
        closeWebView()
    }

    /**
     * Protected so subclasses can leave the screen, for example when their page signals it is
     * done.
     */
    protected fun closeWebView() {
        (requireActivity() as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }

    /**
     * Generate auth header for Welnemex-only websites
     */
    private val jwtHeader: Pair<String, String>?
        get() = runBlocking { getJwtUseCase.run() }
            ?.takeIf{ config.authenticatedByWelnemex }
            ?.let { jwt -> "Authorization" to jwt }

    /**
     * Generate totp header for Welnemex-only websites
     */
    private val totpHeader: Pair<String, String>?
        get() = runBlocking { getTimeBasedPasscodeConfigurationUseCase.run() }?.let { configuration ->
            timeBasedPasscodeGenerator.generateCode(configuration.secret, configuration.interval)
                ?.takeIf { config.authenticatedByWelnemex }
                ?.let { code -> "TOTPCode" to code }
        }

    /**
     * authenticatedByWelnemex decides whether the JWT and TOTP headers are attached. Both values are
     * still fetched when it is false.
     */
    data class Configuration(
        val url: String,
        val title: String? = null,
        val authenticatedByWelnemex: Boolean = false
    )
}
