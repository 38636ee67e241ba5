package com.welnemex.zelle.ui.common.dialog

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * Error dialog with Retry and Cancel buttons and no title.
 */
fun genericError() = ConfirmationDialogViewState(
  isError = true,
  title = null,
  message = StringProvider.stringProviderForResource(R.string.zelle_oops_something_went_wrong_on_our_end_please_try_again),
  ok = StringProvider.stringProviderForResource(R.string.zelle_retry),
  cancel = StringProvider.stringProviderForResource(R.string.zelle_cancel),
  context = null
)

/**
 * Same message as genericError, but not flagged as an error and offering only a platform OK
 * button.
 */
fun informative() = ConfirmationDialogViewState(
  isError = false,
  title = null,
  message = StringProvider.stringProviderForResource(R.string.zelle_oops_something_went_wrong_on_our_end_please_try_again),
  ok = StringProvider.stringProviderForResource(android.R.string.ok),
  cancel = null,
  context = null
)
