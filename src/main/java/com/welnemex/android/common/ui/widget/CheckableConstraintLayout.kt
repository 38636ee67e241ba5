/*
 * Keeps a checked flag on a ConstraintLayout, exposes it through the Checkable interface and adds
 * state_checked to the drawable state so children using duplicateParentState can show it. When
 * this view itself duplicates its parent's state, onCreateDrawableState reads the checked flag
 * from that inherited state instead. Accessibility node text is chosen by visiting the
 * SelectionType read from XML attributes, and becoming checked fires an accessibility event.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.R

/**
 * Simple class that just passes the Checkable API down to its children
 * via DuplicateParentState
 */
class CheckableConstraintLayout : ConstraintLayout, Checkable {
    companion object {
        /**
         * Single-entry state array merged into the drawable state whenever the layout is checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false
    /**
     * Nullable because forValue may return null; in that case the node text is set to null.
     */
    private var selectionAccessibilityType: AccessibilityUtil.SelectionType?

    // Whether or not to include "Not selected" when announcing selection state.
    private var onlyPositiveSelectionAccessibility = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CheckableConstraintLayout,
                0, 0)
        // An absent attribute reads as 0, which is handed to forValue as is.
        selectionAccessibilityType = AccessibilityUtil.SelectionType.forValue(array.getInt(R.styleable.CheckableConstraintLayout_checkableConstraintLayoutSelectionAccessibility, 0))
        onlyPositiveSelectionAccessibility = array.getBoolean(R.styleable.CheckableConstraintLayout_checkableConstraintLayoutPositiveOnly, false)
        // The TypedArray is recycled only after both attributes have been read.
        array.recycle()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setChecked(checked: Boolean) {
        // Skips the refresh and the event when the value is unchanged, so repeated calls with the
        // same value do nothing.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
            if (checked) {
                // Only the transition to checked is announced; unchecking sends no event.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // If no selection type was resolved, the safe call makes the text null rather than a
        // string.
        info.text = selectionAccessibilityType?.accept(object : AccessibilityUtil.SelectionType.Visitor<CharSequence> {
            override fun visitDisabled(): CharSequence = ""
            override fun visitStandard(): CharSequence {
                return if (onlyPositiveSelectionAccessibility) {
                    // In positive-only mode an unchecked layout gets empty text, so only
                    // "selected" is ever spoken.
                    if (isChecked) context.getString(R.string.selected) else ""
                } else {
                    context.getString(
                            if (isChecked) R.string.selected
                            else R.string.not_selected)
                }
            }

            override fun visitMultipaneOnly(): CharSequence {
                // Example: panes = 2 gives the standard selected or not-selected text; panes = 1
                // gives empty text.
                return if (resources.getInteger(R.integer.panes) > 1) {
                    visitStandard()
                } else {
                    visitDisabled()
                }
            }
        })
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked
        // without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isDuplicateParentStateEnabled) {
            // With duplicateParentState on, the state from super comes from the parent, so the
            // parent's checked state overrides this view's own flag.
            setChecked(isParentChecked(drawableState))
        }
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    private fun isParentChecked(parentDrawableState: IntArray): Boolean {
        // Linear scan; true as soon as any entry equals state_checked.
        for (i in parentDrawableState) {
            if (i == android.R.attr.state_checked) {
                return true
            }
        }
        return false
    }

}
