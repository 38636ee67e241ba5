/*
 * Binds a transfer-process list header row: a title, a start button with text and icon, and an
 * optional secondary header with a count badge and its own action. As a data class, its equality
 * covers every constructor property, including both click callbacks.
 */
package com.welnemex.grip.transfer

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.databinding.RowProcessListHeaderBinding

/** A header for transfer processes */
@Suppress("LongParameterList")
data class ProcessListHeaderEpoxyModel(
  @get:StringRes val buttonText: Int,
  @get:DrawableRes val buttonIcon: Int,
  @get:StringRes val headerTitle: Int,
  val startProcessClickListener: () -> Unit,
  val showExternalAccountsClickListener: () -> Unit,
  val showSecondaryHeader: Boolean,
  val secondaryCount: Int,
) : ViewBindingRecyclerModel<RowProcessListHeaderBinding>(RowProcessListHeaderBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowProcessListHeaderBinding>) {
    super.bind(holder)

    // Both branches set the secondary container's visibility and the primary card's section, so a
    // reused row does not keep the other layout.
    if (showSecondaryHeader) {
      holder.views.primaryHeaderContainer.setElevatedSection(CardBackground.Section.TOP)
      holder.views.secondaryHeaderContainer.visibility = View.VISIBLE
      holder.views.countIndicator.text = secondaryCount.toString()
      // The text is set even at zero, but a count of 0 hides the badge, while 3 shows "3".
      holder.views.countIndicator.visibility = if (secondaryCount > 0) View.VISIBLE else View.GONE
    } else {
      holder.views.primaryHeaderContainer.setElevatedSection(CardBackground.Section.ALL_SIDES)
      holder.views.secondaryHeaderContainer.visibility = View.GONE
    }

    holder.views.startProcessButton.setText(buttonText)
    holder.views.startProcessButton.setIcon(buttonIcon)
    with(holder.views.startProcessButton) {
      // Only the start button goes through OnSingleClickListener.onSingleClick; the secondary
      // action below gets a plain lambda.
      setOnClickListener(OnSingleClickListener.onSingleClick { startProcessClickListener.invoke() })
    }
    holder.views.secondaryHeaderAction.setOnClickListener {
      showExternalAccountsClickListener.invoke()
    }

    holder.views.headerTitle.setText(headerTitle)
  }
}
