/*
 * A ConstraintLayout button that switches between a normal label, a progress indicator and a
 * success mark by changing the visibility of views in an inflated binding. Setting state acts only
 * when the value changes: it stores the value and calls updateState, which sets clickability and
 * visibilities, runs a circular reveal for success and asks for accessibility focus. The label's
 * text, size and font come from XML attributes during construction. The state survives
 * instance-state saves through SavedState, which writes it to the parcel as an integer code.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.databinding.ViewCallToActionStatefulButtonBinding

class CallToActionStatefulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    enum class State {
        NORMAL,
        PROGRESS,
        SUCCESS
    }

    private val views: ViewCallToActionStatefulButtonBinding by viewBindings(ViewCallToActionStatefulButtonBinding::inflate)
    /**
     * Starts as NORMAL, so the setter does nothing for NORMAL until another state has been set;
     * this is why initialize calls updateState itself.
     */
    private var internalState = State.NORMAL

    var state: State
        get() = internalState
        set(value) {
            // Setting the current state again is ignored, so the reveal animation and the focus
            // request are not triggered again.
            if (value != internalState) {
                internalState = value
                updateState()
            }
        }

    var text: CharSequence
        get() = views.label.text
        set(value) {
            views.label.text = value
        }

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.drawable.primary_button_background)

        context.obtainStyledAttributes(
            attrs, R.styleable.CallToActionStatefulButton, 0, 0
        ).apply {
            // Falls back to the submit string when the layout gives no android:text.
            views.label.text =
                getString(R.styleable.CallToActionStatefulButton_android_text) ?: resources.getString(
                    R.string.submit
                )
            val textSize = getDimensionPixelSize(
                R.styleable.CallToActionStatefulButton_android_textSize, 0
            )
            // A size of 0, which is the default when the attribute is absent, keeps the label's
            // own size; any other value is applied as raw pixels.
            if (textSize > 0) {
                views.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            val fontFamily = getString(
                R.styleable.CallToActionStatefulButton_android_fontFamily
            )
            // A missing fontFamily leaves the label's typeface unchanged; otherwise the family is
            // created with normal style.
            if (fontFamily != null) {
                views.label.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
            }
            recycle()
        }
        // Applies the NORMAL visibilities at construction, because the state setter never runs for
        // the initial value.
        updateState()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            state = internalState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any other Parcelable goes straight to the superclass, and the button keeps its current
        // state.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        this@CallToActionStatefulButton.state = state.state
        // The setter skips an unchanged state, so this call also refreshes the views when the
        // restored state equals the current one.
        updateState()
    }

    /** Set the button text with a string resource id */
    fun setText(@StringRes stringResId: Int) {
        text = resources.getString(stringResId)
    }

    /** Performs a button tap/click */
    fun clickButton() {
        performClick()
    }

    private fun updateState() {
        refreshDrawableState()
        when (internalState) {
            State.NORMAL -> {
                // Only NORMAL accepts touch taps; PROGRESS and SUCCESS clear clickability.
                isClickable = true
                // INVISIBLE views keep their space in the layout, while GONE removes the progress
                // view from it.
                views.successBackground.visibility = View.INVISIBLE
                views.progress.visibility = View.GONE
                views.success.visibility = View.INVISIBLE
                views.label.visibility = View.VISIBLE
            }
            State.PROGRESS -> {
                isClickable = false
                views.progress.visibility = View.VISIBLE
                views.success.visibility = View.INVISIBLE
                views.label.visibility = View.INVISIBLE
            }
            State.SUCCESS -> {
                isClickable = false
                // The success background becomes visible here and is hidden again only when NORMAL
                // is applied.
                views.successBackground.circularRevealCard()
                views.progress.visibility = View.GONE
                views.success.visibility = View.VISIBLE
                views.label.visibility = View.INVISIBLE
            }
        }
        // Every state change ends by passing the button to AccessibilityUtil's delayed focus
        // helper.
        AccessibilityUtil.delayedEventFocusForAccessibility(this)
    }

    private fun View.circularRevealCard() {
        // A view that is not yet attached cannot be revealed, so it is only made visible.
        if (!isAttachedToWindow) {
            visibility = View.VISIBLE
            return
        }
        // The end radius is 10% larger than the longer side, so a 200 by 48 px view gives 220,
        // which is more than the 103 px distance from the centre to a corner.
        val radius = Math.max(width, height).toFloat() * 1.10F

        // The reveal grows from the view's centre, starting at a circle half as wide as the
        // success view.
        val anim = ViewAnimationUtils.createCircularReveal(
            this,
            width / 2,
            height / 2,
            views.success.width.toFloat() / 2,
            radius
        )
        anim.duration = 400L
        visibility = View.VISIBLE
        anim.start()
    }

    /**
     * Carries the button state through instance-state saves, using codes 1, 2 and 3 for NORMAL,
     * PROGRESS and SUCCESS.
     */
    class SavedState : BaseSavedState {
        var state = State.NORMAL

        private constructor(source: Parcel) : super(source) {
            // Code 1 and any unknown code both read back as NORMAL.
            state = when (source.readInt()) {
                2 -> State.PROGRESS
                3 -> State.SUCCESS
                else -> State.NORMAL
            }
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The superclass data is written first, which matches the read order in the Parcel
            // constructor.
            super.writeToParcel(out, flags)
            out.writeInt(
                when (state) {
                    State.NORMAL -> 1
                    State.PROGRESS -> 2
                    State.SUCCESS -> 3
                }
            )
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }
    }
}
