/*
 * Replaces any current accept-request dialog with a first-payment warning; copy leaves every other
 * model field unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

internal object FirstPaymentConfirmationReducer : (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
  override fun invoke(it: AcceptRequestReviewModelState): AcceptRequestReviewModelState =
      it.copy(
          acceptRequestDialog = Dialog(
              DialogType.FIRST_PAYMENT_WARNING,
              ConfirmationDialogViewState(
                  true,
                  StringProvider.stringProviderForResource(R.string.zelle_keep_your_money_safe),
                  StringProvider.stringProviderForResource(R.string.zelle_zelle_should_only_be_sent),
                  StringProvider.stringProviderForResource(R.string.zelle_send),
                  StringProvider.stringProviderForResource(R.string.zelle_cancel),
                  null
              )
          )
      )
}
