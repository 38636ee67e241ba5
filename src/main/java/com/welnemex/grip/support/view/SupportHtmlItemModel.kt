/*
 * Shows a block of contact HTML in a WebView as one recycler row: the Holder finds the WebView in
 * bindView, then bind loads the stored HTML and applies the stored dark-mode flag.
 */
package com.welnemex.grip.support.view

import android.view.View
import android.webkit.WebView

import com.welnemex.android.common.ui.enableDarkTheme
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class SupportHtmlItemModel(
    private val isDarkModeEnabled: Boolean,
    private val contactHtml: String
) : RecyclerModel<SupportHtmlItemModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.view_support_html_item_recycler_model

    override fun createNewHolder() =
        Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        holder.webView.loadDataWithBaseURL(null, contactHtml, "text/html", "UTF-8", null)
        // Set on every bind, so a reused WebView follows this model's flag.
        holder.webView.enableDarkTheme(isDarkModeEnabled)
    }

    class Holder : RecyclerHolder() {
        lateinit var webView: WebView

        public override fun bindView(itemView: View) {
            webView = itemView.findViewById(R.id.webView)
        }
    }
}
