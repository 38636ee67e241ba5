/*
 * Builds the confirmation screen's amount, recipient, avatar, hint and confirmation-number display
 * values from a request, a contact and a payment id, any of which may be null. Each value is
 * computed once when the state is constructed. Where both are present, the contact's details win
 * over the request's requestor. Missing data gives an empty string provider rather than null,
 * except for the enrolled-name text.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

data class AcceptRequestConfirmationModelState(
  val request: Request?,
  val contact: Contact?,
  val confirmationId: PaymentId?,
) : AcceptRequestConfirmationViewState {

  /**
   * The dollars-only resource is chosen when amount.isWhole() holds, otherwise the
   * dollars-and-cents one; no request or no amount gives empty text.
   */
  override val amountText: StringProvider =
    request?.amount?.let { amount ->
      if (amount.isWhole()) {
        StringProvider.stringProviderForResource(R.string.zelle_dollar_arg_sent, amount)
      } else {
        StringProvider.stringProviderForResource(R.string.zelle_dollar_and_cents_arg_sent, amount)
      }
    } ?: "".asStringProvider()

  /**
   * The first argument is always null; with neither contact nor requestor, the mapper's defaults
   * are used.
   */
  override val avatarViewState: Coproduct2<StringProvider, String> =
    contact?.run { mapToAvatarViewState(null, firstName, lastName) }
    ?: request?.requestor?.let { requestor ->
      mapToAvatarViewState(null, requestor.firstName, requestor.lastName)
    }
    ?: mapToAvatarViewState()

  /**
   * trim drops the separating space when a name part is empty, so first name "Ann" with an empty
   * last name yields "Ann".
   */
  override val sentToText: StringProvider =
    contact?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, "${it.firstName} ${it.lastName}".trim()) }
    ?: request?.requestor?.let { requestor ->
      StringProvider.stringProviderForResource(R.string.zelle_to_arg, "${requestor.firstName} ${requestor.lastName}".trim()) }
    ?: "".asStringProvider()

  /**
   * The only nullable text: it stays null when there is no contact or no enrolled name, so callers
   * must handle its absence.
   */
  override val enrolledAsText: StringProvider? =
    contact?.enrolledName?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }
  override val hintText: StringProvider = contact?.deliveryEstimate?.asStringProvider() ?: "".asStringProvider()
  /**
   * Formats the payment id's raw value.
   */
  override val confirmationText: StringProvider =
    confirmationId?.let { StringProvider.stringProviderForResource(R.string.zelle_confirmation_colon_arg, it.value) } ?: "".asStringProvider()
}
