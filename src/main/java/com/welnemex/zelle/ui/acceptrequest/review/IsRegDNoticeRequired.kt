package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.model.Account

/**
 * Determine if we are required to show a Reg D Notice for a payment from [fundingAccount].
 *
 * @return Whether the Reg D notice is required.
 */
internal suspend fun AcceptRequestReviewViewModel.isRegDNoticeRequired(
  fundingAccount: Account
): Boolean {
  // Only delegates to the use case; the view model adds no rule here.
  return isRegDNoticeRequiredUseCase.run(fundingAccount)
}
