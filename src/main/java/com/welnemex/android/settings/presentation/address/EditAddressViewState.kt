/*
 * Immutable snapshot of the edit-address screen: the editable address fields and note, the address
 * they started from, the institution's address-change method and request text, and the submitting
 * and error-dialog status.
 */
package com.welnemex.android.settings.presentation.address

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.user.model.Address

public data class EditAddressViewState(
  val submitting: Boolean,
  val errorDialog: ConfirmationDialogViewState?,
  val changeAddressMethod: ChangeAddressMethod?,
  val addressChangeRequestText: String?,
  val conversationsEnabled: Boolean,
  val originalAddress: Address?,
  val streetAddressLineOne: String,
  val streetAddressLineTwo: String,
  val city: String,
  val state: String,
  val zip: String,
  val note: String,
)
