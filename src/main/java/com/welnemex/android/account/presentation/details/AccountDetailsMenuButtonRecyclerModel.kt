/*
 * Binds one menu button state to a recycler row, setting label and icon and passing row clicks
 * back with that state.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.databinding.ViewAccountDetailsMenuButtonBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener

data class AccountDetailsMenuButtonRecyclerModel(
  val buttonState: AccountDetailsMenuButton,
  val clickListener: (AccountDetailsMenuButton) -> Unit
) : ViewBindingRecyclerModel<ViewAccountDetailsMenuButtonBinding>(ViewAccountDetailsMenuButtonBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountDetailsMenuButtonBinding>) {
    super.bind(holder)
    // Passes the whole button state, leaving the caller to branch on its kind.
    holder.views.root.setOnNavigationClickListener { clickListener(buttonState) }

    (buttonState as? AccountDetailsMenuButton.InstitutionLinkButton)?.let {
      holder.views.text.setText(it.link.title)
      holder.views.image.setImageResource(it.icon)
    } ?: (buttonState as? AccountDetailsMenuButton.InAppButton)?.let {
      holder.views.text.setText(it.text.provideString(holder.views.text.context))
      holder.views.image.setImageResource(it.icon)
    }
  }
}
