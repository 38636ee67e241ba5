package com.welnemex.android.common.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.setTextWithColoredSubtext(
    fullText: String,
    subText: String,
    @ColorInt color: Int
) {
    // Only the first match is colored. If subText is absent, plain fullText is shown. For "Pay $5
    // now" and "$5", characters 4 to 6 are colored.
    text = fullText
        .indexOf(subText)
        .takeIf { it >= 0 }
        ?.let { startIndex ->
            SpannableStringBuilder(fullText).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + subText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: fullText
}

/*
 * Set the text of a TextView with a StringProvider
 *
 * @param stringProvider The StringProvider to provide the text
 */
fun TextView.setText(stringProvider: StringProvider?) {
    // A null provider leaves the view with no text.
    text = stringProvider?.provideString(context)
}

/*
 * Enable clickable HTML links to be handled by the movement method of the TextView
 */
fun TextView.enableHtmlLinks() {
    // Link spans in the text respond to taps only after this movement method is set.
    this.movementMethod = LinkMovementMethod.getInstance()
}
