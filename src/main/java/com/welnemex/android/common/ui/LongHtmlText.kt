/*
 * Converts a string with raw line breaks into HTML-styled text and sets it on a TextView,
 * measuring the layout on a background dispatcher so long text does not stall the UI thread.
 */
package com.welnemex.android.common.ui

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets long HTML text on this view, computing the text layout on the IO dispatcher.
 */
suspend fun TextView.setLongHtmlText(text: String) {
  // Raw \r and \n are turned into <br /> because HTML parsing would collapse them into spaces;
  // "\r\n" becomes two breaks.
  val spanned = HtmlCompat.fromHtml(
    text
      .replace("\r", "<br />")
      .replace("\n", "<br />"),
    HtmlCompat.FROM_HTML_MODE_LEGACY
  )
  val params = TextViewCompat.getTextMetricsParams(this)
  val precomputedText = withContext(Dispatchers.IO) { PrecomputedTextCompat.create(spanned, params) }
  TextViewCompat.setTextMetricsParams(this, precomputedText.params)
  TextViewCompat.setPrecomputedText(this, precomputedText)
}
