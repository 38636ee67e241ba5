/*
 * Binds one selectable filter row in a recycler list: it writes the label, optional subtitle,
 * enabled state and checked state onto the inflated row, and sends taps on the whole row back to
 * the caller with this model's data.
 */
package com.welnemex.android.document.view

import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.document.databinding.RowFilterCheckboxBinding

internal data class FilterCheckboxModel<T>(
  val data: T,
  val clickListener: (data: T) -> Unit,
  val isChecked: Boolean,
  val text: String,
  val subtext: String? = null,
  val enabled: Boolean = true,
  val compoundButtonType: CompoundButtonType = CompoundButtonType.CHECKBOX
) : ViewBindingRecyclerModel<RowFilterCheckboxBinding>(RowFilterCheckboxBinding::inflate) {
  enum class CompoundButtonType { CHECKBOX, RADIO_BUTTON }

  override fun bind(holder: ViewBindingRecyclerHolder<RowFilterCheckboxBinding>) {
    super.bind(holder)
    holder.views.root.apply {
      isEnabled = enabled
      // Taps anywhere on the row, not just on the button, pass this model's data to the listener.
      setOnSingleClickListener { clickListener(data).let {} }
    }
    // The unused button keeps its space so rows stay aligned
    holder.views.checkbox.isInvisible = compoundButtonType != CompoundButtonType.CHECKBOX
    holder.views.radioButton.isInvisible = compoundButtonType != CompoundButtonType.RADIO_BUTTON
    // Only the visible button gets the checked state, so with RADIO_BUTTON the hidden checkbox
    // keeps whatever state it already had.
    val compoundButton: CompoundButton =
      when (compoundButtonType) {
        CompoundButtonType.CHECKBOX -> holder.views.checkbox
        CompoundButtonType.RADIO_BUTTON -> holder.views.radioButton
      }
    compoundButton.apply {
      isChecked = this@FilterCheckboxModel.isChecked
    }
    holder.views.name.setText(text)
    // Gone rather than invisible, so rows without subtext collapse; null is still passed to
    // setText, which clears text left over from a recycled row.
    holder.views.subtitle.isGone = subtext == null
    holder.views.subtitle.setText(subtext)
  }
}
