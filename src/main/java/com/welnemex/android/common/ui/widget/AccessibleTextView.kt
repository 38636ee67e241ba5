/*
 * A text view that reads an optional prefix, a suffix, a node-text flag and a capitalization mode
 * from XML attributes, and uses them in two separate ways. The capitalization mode becomes a
 * TransformationMethod once, at construction, and it changes only how the text is displayed. The
 * prefix, suffix and flag are read each time accessibility services request node info, where they
 * build the announced text from the untransformed text. Setters can change the prefix, suffix and
 * flag later, but the capitalization mode has no setter and keeps its inflated value.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.locale

open class AccessibleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Nullable because the String setters accept null; textForAccessibility reads these through
     * orEmpty, so null and empty announce the same.
     */
    private var prefix: String? = null
    private var suffix: String? = null
    /**
     * Starts false, but initialize overwrites it from the attribute, whose default is true.
     */
    private var includeNodeText: Boolean = false
    private var capitalize = Capitalize.UNMODIFIED

    init {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.AccessibleTextView, defStyleAttr, 0
        ).apply {
            prefix =
                getString(R.styleable.AccessibleTextView_accessibleTextViewPrefixContentDescription)
            suffix =
                getString(R.styleable.AccessibleTextView_accessibleTextViewSuffixContentDescription)
            // When the layout omits the attribute this defaults to true, so the text is announced
            // unless a layout opts out.
            includeNodeText =
                getBoolean(R.styleable.AccessibleTextView_accessibleTextViewIncludeNodeText, true)

            // The integer is mapped by Capitalize.fromInt, so 0 or any unknown value gives
            // UNMODIFIED.
            capitalize =
                Capitalize.fromInt(getInt(R.styleable.AccessibleTextView_capitalize, 0))

            recycle()
        }
        // Must run after the attributes are read because it switches on capitalize; for UNMODIFIED
        // it leaves the existing transformationMethod in place.
        updateCapitalize()
        // getString returns null for an absent attribute, so the null is normalized to an empty
        // string here.
        if (prefix == null) {
            prefix = ""
        }
        if (suffix == null) {
            suffix = ""
        }
    }

    /**
     * Set [prefix] accessible text announced at the beginning of [getText]
     */
    fun setPrefix(prefix: String?) {
        this.prefix = prefix
    }

    /**
     * Set [suffix] accessible text announced at the end of [getText]
     */
    fun setSuffix(suffix: String?) {
        this.suffix = suffix
    }

    /**
     * Set [prefix] accessible text announced at the beginning of [getText]
     */
    fun setPrefix(@StringRes prefixResId: Int) {
        this.prefix = resources.getString(prefixResId)
    }

    /**
     * Set [suffix] accessible text announced at the end of [getText]
     */
    fun setSuffix(@StringRes suffixResId: Int) {
        this.suffix = resources.getString(suffixResId)
    }

    /**
     * Announce [getText] with accessibility.
     *
     * Default [includeNodeText] is true
     */
    fun setIncludeNodeText(includeNodeText: Boolean) {
        this.includeNodeText = includeNodeText
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = AccessibleTextView::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The event and the node both report this class name instead of the superclass's.
        info.className = AccessibleTextView::class.java.name
        // Replaces the text the superclass put in the node; prefix and suffix are read at this
        // moment, so setter changes take effect on the next request.
        info.text = textForAccessibility
    }

    private fun updateCapitalize() {
        when (capitalize) {
            Capitalize.SENTENCES -> transformationMethod = CapitalizeSentenceTransformation(context)
            Capitalize.WORDS -> transformationMethod = CapitalizeWordsTransformation(context)
            Capitalize.LOWERCASE -> transformationMethod = LowercaseTransformation(context)
            else -> Unit // Do nothing
        }
    }

    /**
     * With prefix "Total", text "5" and suffix "items" this gives "Total 5 items"; when
     * includeNodeText is false the node gets an empty string.
     */
    private val textForAccessibility
        get() = if (includeNodeText) {
            "${prefix.orEmpty()} $text ${suffix.orEmpty()}"
        } else ""

    private enum class Capitalize {
        UNMODIFIED,
        SENTENCES,
        WORDS,
        LOWERCASE;

        companion object {
            /**
             * Only 1, 2 and 3 pick a non-default mode; any other value, including the attribute
             * default 0, gives UNMODIFIED.
             */
            fun fromInt(value: Int): Capitalize {
                return when (value) {
                    1 -> SENTENCES
                    2 -> WORDS
                    3 -> LOWERCASE
                    else -> UNMODIFIED
                }
            }
        }
    }

    private class CapitalizeWordsTransformation(context: Context) : TransformationMethod {
        private val locale = context.locale
        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Splits on single spaces and uppercases the first character of each piece with the
            // context locale, so "hello big world" shows as "Hello Big World" and the rest of each
            // word is unchanged.
            return source?.toString()?.split(" ")?.joinToString(" ") {
                it.capitalize(locale)
            }
        }

        /**
         * The result depends only on the text, so focus changes need no handling.
         */
        override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?,
        ) {
            // Do nothing.
        }
    }

    private class CapitalizeSentenceTransformation(context: Context) : TransformationMethod {
        private val locale = context.locale
        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Only ". " separates sentences, so "one. two" becomes "One. Two", while text after
            // "!" or a newline keeps its case.
            return source?.toString()?.split(". ")?.joinToString(". ") {
                it.capitalize(locale)
            }
        }

        override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?,
        ) {
            // Do nothing.
        }
    }

    private class LowercaseTransformation(context: Context) : TransformationMethod {
        private val locale = context.locale
        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Lowercases the whole text using the context locale, so locale-specific case rules
            // apply.
            return source?.toString()?.lowercase(locale)
        }

        override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?,
        ) {
            // Do nothing.
        }
    }
}
