/*
 * Holds one snapshot of the sign-out screen: an optional progress message, an optional error
 * dialog, and the actions its two buttons trigger.
 */
package com.welnemex.grip.signout

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SignOutViewState(
  val progressMessage: StringProvider?,
  val dialog: ConfirmationDialogViewState?,
  val positiveButtonStrategy: SignOutErrorPositiveButtonStrategy?,
  val negativeButtonStrategy: SignOutErrorNegativeButtonStrategy?
)
