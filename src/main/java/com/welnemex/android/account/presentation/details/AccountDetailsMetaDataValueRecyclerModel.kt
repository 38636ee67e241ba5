/*
 * Shows one account metadata value as a recycler row: its label, its value formatted by kind, and
 * a details button. The row is clickable only when the value carries extra details, and clicking
 * passes the value to the supplied listener.
 */
package com.welnemex.android.account.presentation.details

import android.view.View
import com.welnemex.android.account.databinding.ViewAccountDetailsMetaDataValueBinding
import com.welnemex.android.account.model.AccountMetaData.Value
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setOnSingleClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

data class AccountDetailsMetaDataValueRecyclerModel(
  private val value: Value,
  private val extraDetailsClickListener: (Value) -> Unit
) : ViewBindingRecyclerModel<ViewAccountDetailsMetaDataValueBinding>(
  ViewAccountDetailsMetaDataValueBinding::inflate
) {
  companion object {
    /**
     * Kept in the companion object so every row shares one formatter instead of building one on
     * each bind.
     */
    private val DECIMAL_FORMATTER: DecimalFormat = DecimalFormatUtil.getDecimalFormatter()
  }

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountDetailsMetaDataValueBinding>) {
    super.bind(holder)

    val button = holder.views.extraDetailsButton
    // Rows are reused, so both visibility and click handling are set on every bind rather than
    // only in the details case.
    button.visibility = if (value.extraDetails != null) View.VISIBLE else View.GONE
    if (value.extraDetails != null) {
      ViewUtil.ensureViewHitRectForTouchSize(holder.views.root)
      holder.views.root.setOnSingleClickListener { extraDetailsClickListener(value) }
    } else {
      // Clears any listener left from an earlier value bound to this reused row; otherwise a row
      // with no details would still react to clicks.
      holder.views.root.setOnClickListener(null)
      holder.views.root.isClickable = false
    }
    holder.views.label.text = value.label
    // Dates use the value's own pattern in UTC, and a count joins its unit with a space only when
    // there is one: 3 with unit "items" gives "3 items", and 3 with no unit gives "3".
    holder.views.value.text =
      when (value) {
        is Value.Text -> value.value
        is Value.Date ->
          SimpleDateFormat(value.format).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(value.value)
        is Value.Money -> DECIMAL_FORMATTER.format(value.value)
        is Value.Percentage -> "${value.value}%"
        is Value.Count -> "${value.value}${value.unit?.let { " $it" }.orEmpty()}"
      }
  }
}
