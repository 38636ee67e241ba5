/*
 * Builds two preset confirmation dialog states that share the generic error message. They differ
 * in whether the user must press a button and in which buttons are shown.
 */
package com.welnemex.zelle.ui.common.dialog

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * The user has to answer this one: Retry is the positive button and Cancel the negative, with no
 * title and no neutral button.
 */
fun genericError() = ConfirmationDialogViewState(
  userRequiredToPressButton = true,
  title = null,
  message = StringProvider.stringProviderForResource(R.string.zelle_oops_something_went_wrong_on_our_end_please_try_again),
  positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_retry),
  negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
  neutralButtonText = null
)

/**
 * Same message as genericError, but the user may dismiss it, and it offers only a platform OK
 * button.
 */
fun informative() = ConfirmationDialogViewState(
  userRequiredToPressButton = false,
  title = null,
  message = StringProvider.stringProviderForResource(R.string.zelle_oops_something_went_wrong_on_our_end_please_try_again),
  positiveButtonText = StringProvider.stringProviderForResource(android.R.string.ok),
  negativeButtonText = null,
  neutralButtonText = null
)
