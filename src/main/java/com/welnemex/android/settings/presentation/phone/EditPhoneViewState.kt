/*
 * Immutable screen state holding the starting numbers, the edited numbers, whether a submit is
 * running and any error dialog.
 */
package com.welnemex.android.settings.presentation.phone

import arrow.core.NonEmptyList
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.user.model.UserPhoneNumber

data class EditPhoneViewState(
  val originalNumbers: NonEmptyList<UserPhoneNumber>,
  val phoneNumbers: NonEmptyList<UserPhoneNumber>,
  val submitting: Boolean,
  val errorDialog: ConfirmationDialogViewState?
)
