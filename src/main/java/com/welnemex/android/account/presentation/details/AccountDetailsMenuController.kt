/*
 * Turns the buttons list into recycler models, one per button in list order, each given the
 * constructor's click callback. The list is held through RebuildProperty and starts empty.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.databinding.ViewAccountDetailsMenuButtonBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AccountDetailsMenuController(
  val clickListener: (AccountDetailsMenuButton) -> Unit
) : RecyclerController() {

  var buttons: List<AccountDetailsMenuButton> by RebuildProperty<List<AccountDetailsMenuButton>>(emptyList())

  override fun createModels(): List<RecyclerModel<*>> =
    buttons.map { it.toModel() }

  /**
   * The model id uses fields of the button: a link button uses its link title and link type text,
   * and an in-app button uses its type's class name and its icon.
   */
  private fun AccountDetailsMenuButton.toModel(): RecyclerModel<ViewBindingRecyclerHolder<ViewAccountDetailsMenuButtonBinding>> = when(this) {
    is AccountDetailsMenuButton.InstitutionLinkButton -> AccountDetailsMenuButtonRecyclerModel(this, clickListener).id(
      link.title, link.type.toString()
    )
    is AccountDetailsMenuButton.InAppButton -> AccountDetailsMenuButtonRecyclerModel(this, clickListener).id(
      type::class.java.name, icon
    )
  }
}
