/*
 * Draws a themed tally card, which is an icon next to text that contains a count. The layout
 * binding is inflated into the card when it is built. Each render call then sets the background,
 * text, text colour and icon tint together, so the same view can be re-rendered with either
 * method. The two private colour helpers map a TallyTheme to a pair of theme attributes and
 * resolve each one against the context.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getDimensionFromAttr
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.ViewTallyCounterBinding

class TallyCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    enum class TallyTheme {
        PRIMARY,
        SECONDARY,
        ;
    }

    /**
     * Because attachToRoot is true, the inflated views become children of this card, and every
     * render call reaches them through this binding.
     */
    private val views = ViewTallyCounterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = context.getDimensionFromAttr(R.attr.button_corner_radius)
        // Zero elevation removes the CardView's shadow, so only the colour and rounded corners
        // mark the card.
        elevation = 0f
    }

    fun renderPlural(
        theme: TallyTheme,
        @DrawableRes icon: Int,
        @PluralsRes string: Int,
        count: Int,
    ) {
        views.run {
            setCardBackgroundColor(backgroundColor(theme))
            val textColor = textColor(theme)
            // The count is passed twice, once as the quantity that picks the plural form and once
            // as the format argument. For example, a count of 1 selects the "one" form and fills
            // its placeholder with 1.
            tallyText.text = context.resources.getQuantityString(string, count, count)
            tallyText.setTextColor(textColor)
            tallyIcon.setImageResource(icon)
            // The icon gets the same colour as the text, so both follow the theme together.
            tallyIcon.imageTintList = ColorStateList.valueOf(textColor)
        }
    }

    fun renderSingle(
        theme: TallyTheme,
        @DrawableRes icon: Int,
        @StringRes string: Int,
        count: Int,
    ) {
        views.run {
            setCardBackgroundColor(backgroundColor(theme))
            val textColor = textColor(theme)
            // This string has only one form, so the count here only fills its format argument.
            tallyText.text = context.resources.getString(string, count)
            tallyText.setTextColor(textColor)
            tallyIcon.setImageResource(icon)
            tallyIcon.imageTintList = ColorStateList.valueOf(textColor)
        }
    }

    @ColorInt
    private fun backgroundColor(theme: TallyTheme): Int {
        val attrRes = when (theme) {
            TallyTheme.PRIMARY -> R.attr.primary_theme_background_color
            TallyTheme.SECONDARY -> R.attr.secondary_theme_background_color
        }
        return context.getColorIntFromAttr(attrRes)
    }

    @ColorInt
    private fun textColor(theme: TallyTheme): Int {
        val attrRes = when (theme) {
            TallyTheme.PRIMARY -> R.attr.primary_theme_text_color
            TallyTheme.SECONDARY -> R.attr.secondary_theme_text_color
        }
        return context.getColorIntFromAttr(attrRes)
    }
}
