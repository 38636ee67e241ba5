/*
 * Option row for choosing a company or person payee. It fills the icon, its colours and the label
 * through the hooks of ProcessOptionRowView. Each hook maps the item with a when over
 * PayeeClassificationType, and NONE throws IllegalStateException, so only COMPANY or PERSON may be
 * bound to this row.
 */
package com.welnemex.grip.view.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.ThemableIconImageView
import com.welnemex.android.merchant.model.PayeeClassificationType
import com.welnemex.grip.R
import com.welnemex.grip.view.process.ProcessOptionRowView

class PayeeTypeOptionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProcessOptionRowView<PayeeClassificationType>(context, attrs, defStyleAttr) {

    override fun populateIconViewData(
        iconView: ThemableIconImageView,
        item: PayeeClassificationType
    ) {

        // The when is used as an expression, so it must cover every enum constant. A new
        // PayeeClassificationType constant will not compile until it gets a branch here and in the
        // text mapping below.
        val iconResId = when (item) {
            PayeeClassificationType.NONE ->
                throw IllegalStateException("None is not a valid selection type")
            PayeeClassificationType.COMPANY -> R.drawable.icon_company
            PayeeClassificationType.PERSON -> R.drawable.icon_person
        }

        iconView.setImageResource(iconResId)
        // Icon tint and background are read from theme attributes, so they follow the current
        // theme instead of fixed colours.
        iconView.setImageColor(getColorIntFromAttr(context, R.attr.inline_icon_color))
        iconView.setBackgroundIconColor(
            getColorIntFromAttr(context,
                R.attr.inline_icon_background_color
            )
        )

    }

    override fun populatePrimaryTextViewData(
        primaryTextView: TextView,
        item: PayeeClassificationType
    ) {

        val textResId = when (item) {
            PayeeClassificationType.NONE ->
                throw IllegalStateException("None is not a valid selection type")
            PayeeClassificationType.COMPANY -> R.string.add_a_company
            PayeeClassificationType.PERSON -> R.string.add_a_person
        }
        primaryTextView.setText(textResId)
    }

    /**
     * Returns true for any item, so the row always shows its icon.
     */
    override fun shouldShowIcon(item: PayeeClassificationType): Boolean {
        return true
    }

}
