/*
 * Builds the request-money confirmation screen's texts and avatar from the selected contact, the
 * amount and the confirmation id. Every property is computed once at construction, so a new copy
 * is needed whenever an input changes. Null inputs fall back to an empty string provider or a
 * default avatar, except enrolledAsText.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import java.math.BigDecimal

data class RequestMoneyConfirmationModelState(
  val selectedContact: Contact?,
  val amount: BigDecimal?,
  val confirmationId: RequestId?
) : RequestMoneyConfirmationViewState, CurrencySyntax {

  override val amountText =
    amount?.let {
      // Whole amounts use the dollars-only string and others the dollars-and-cents string; both
      // show the amount as the activity does (25.00, 25.50).
      when (it.isWhole()) {
        true -> stringProviderForResource(R.string.zelle_requested_dollar_arg, it.format())
        false -> stringProviderForResource(R.string.zelle_requested_dollar_and_cents_arg, it.format())
      }
    } ?: "".asStringProvider()

  /**
   * With no contact, the default avatar state is used.
   */
  override val avatarViewState =
    selectedContact?.run { mapToAvatarViewState(avatarUrl, firstName, lastName) }
      ?: mapToAvatarViewState()

  override val requestToText =
    selectedContact?.fullName?.run { stringProviderForResource(R.string.zelle_from_arg, this) }
      ?: "".asStringProvider()

  /**
   * Unlike the other texts, this one has no empty fallback, so it is null when there is no contact
   * or no enrolled name.
   */
  override val enrolledAsText =
    selectedContact?.enrolledName?.run {
      stringProviderForResource(R.string.zelle_enrolled_as_arg, this)
    }

  override val hintText =
    selectedContact?.firstName?.run {
      stringProviderForResource(R.string.zelle_if_arg_doesnt_respond_in_a_few_days, this)
    } ?: "".asStringProvider()

  /**
   * Formats the raw value held inside the RequestId into the confirmation string.
   */
  override val confirmationText =
    confirmationId?.run { stringProviderForResource(R.string.zelle_confirmation_colon_arg, value) }
      ?: "".asStringProvider()
}
