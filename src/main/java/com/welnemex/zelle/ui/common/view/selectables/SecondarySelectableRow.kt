/*
 * A FrameLayout row that inflates its layout binding into itself and shows a main label, an
 * optional secondary label and a checkbox. The two setText overloads decide whether the secondary
 * label is shown, and isChecked keeps the checkbox and the main label's selected state in step.
 */
package com.welnemex.zelle.ui.common.view.selectables

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.common.extensions.DimensionSyntax
import com.welnemex.zelle.ui.databinding.ZelleLayoutSecondarySelectableRowBinding

class SecondarySelectableRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DimensionSyntax {

    private val views by viewBindings { inflater, root ->
        ZelleLayoutSecondarySelectableRowBinding.inflate(inflater, root, true)
    }

    fun setText(text: CharSequence) {
        views.main.text = text
        // Hides the secondary label so text left from an earlier two-text call is not shown.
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
            views.checkbox.isChecked = value
            // Mirrors the checked state onto main's selected state, so a state-based look on main
            // follows the checkbox; the getter reads only the checkbox.
            views.main.isSelected = value
        }
}
