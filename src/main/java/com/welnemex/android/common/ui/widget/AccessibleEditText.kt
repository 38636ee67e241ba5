package com.welnemex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import com.welnemex.android.common.ui.R

/**
 * AccessibleEditText provides customizable accessibility text
 * for both empty and populated content.
 */
class AccessibleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    /** Resource id for the empty content description. */
    @StringRes
    val emptyTextRes: Int?

    /** Resource id for the populated content description. */
    @StringRes
    val populatedTextRes: Int?

    init {
        // A resource id of 0 is the default when the attribute is absent, so takeIf turns "not
        // set" into null.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AccessibleEditText,
            defStyle,
            0
        ).apply {
            getResourceId(R.styleable.AccessibleEditText_accessibleEmptyContentDescription, 0)
                    .takeIf { it > 0 }
                    .also {
                        emptyTextRes = it
                    }
            getResourceId(R.styleable.AccessibleEditText_accessiblePopulatedContentDescription, 0)
                    .takeIf { it > 0 }
                    .also {
                        populatedTextRes = it
                    }
            recycle()
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Accessibility services see this widget's class name rather than the superclass's.
        event.className = AccessibleEditText::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // With no description resource for the current state, the text the superclass set on the
        // node is kept.
        getAccessibleText()?.also { info.text = it }
    }

    /**
     * Determines the correct accessible text to use.
     *
     * If the field is empty the empty content description message will be used.
     * If the field is populated the populated content description message will be used,
     * formatted with the content of the field as its argument.
     */
    private fun getAccessibleText(): String? =
            if (text.isNullOrEmpty())
                /**
                 * The empty message is read with no format arguments. The populated one gets the
                 * field's current text as its single argument.
                 */
                emptyTextRes?.let { context.getString(it) }
            else
                populatedTextRes?.let { context.getString(it, text) }
}
