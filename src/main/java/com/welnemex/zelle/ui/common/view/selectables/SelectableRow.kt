/*
 * A FrameLayout row that inflates its layout binding into itself, with a main label, an optional
 * secondary label, a checkbox and a dollar icon. The setText overloads show or hide the secondary
 * label, and two properties read and write the checkbox and the icon's visibility straight from
 * the bound views.
 */
package com.welnemex.zelle.ui.common.view.selectables

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.common.extensions.DimensionSyntax
import com.welnemex.zelle.ui.databinding.ZelleLayoutSelectableRowBinding

class SelectableRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DimensionSyntax {

    private val views by viewBindings { inflater, root ->
        ZelleLayoutSelectableRowBinding.inflate(inflater, root, true)
    }

    fun setText(text: CharSequence) {
        views.main.text = text
        views.secondary.visibility = GONE
    }

    fun setText(mainText: CharSequence, secondaryText: CharSequence) {
        views.main.text = mainText
        views.secondary.text = secondaryText
        views.secondary.visibility = VISIBLE
    }

    var isChecked: Boolean
        get() = views.checkbox.isChecked
        set(value) {
            // Only the checkbox changes here, and main's selected state is left alone.
            views.checkbox.isChecked = value
        }

    var isIconVisible: Boolean
        get() = views.dollarIcon.visibility == VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden icon frees its layout space; the getter is
            // true only for VISIBLE.
            views.dollarIcon.visibility = if (value) VISIBLE else GONE
        }
}
