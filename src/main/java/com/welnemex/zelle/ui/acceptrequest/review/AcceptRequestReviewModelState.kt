/*
 * Immutable snapshot of the accept-request review screen, which the review fragment renders
 * through the AcceptRequestReviewViewState interface. Every display text is computed once at
 * construction from the request, the contact and the funding account, so changing any input means
 * building a new instance. Most texts fall back in the same order: the contact first, then the
 * request's requestor, then an empty string provider. Note text and note error pass straight
 * through, and the note error alone decides whether sending is enabled.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

internal data class AcceptRequestReviewModelState(
  val request: Request?,
  val contact: Contact?,
  val fundingAccount: Account?,
  val accounts: List<Account>,
  val note: String?,
  val noteError: StringProvider?,
  val acceptRequestDialog: Dialog?,
  val institutionRegDNotice: String?,
  val isRegDNoticeRequired: Boolean,
  val isSending: Boolean,
  override val isLoading: Boolean,
  override val accountSelection: ItemSelectionViewState?,
) :
  AcceptRequestReviewViewState, CurrencySyntax {

  /**
   * The amount's isWhole picks the dollars-only or dollars-and-cents resource; with no request or
   * no amount the text is empty.
   */
  override val amountText: StringProvider =
    request?.amount?.let {
      if (it.isWhole()) {
        StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, it)
      } else {
        StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, it)
      }
    }
      ?: "".asStringProvider()
  // Contact name first, then the requestor's, then the default avatar
  override val avatarViewState: Coproduct2<StringProvider, String> =
      (contact?.let { mapToAvatarViewState(null, it.firstName, it.lastName) }
        ?: request?.requestor?.let { mapToAvatarViewState(null, it.firstName, it.lastName) }
        ?: mapToAvatarViewState())
  /**
   * First and last name are joined by a space and trimmed, so first name "Ann" with an empty last
   * name gives "Ann" rather than "Ann ".
   */
  override val sentToText: StringProvider =
    contact?.let {
      StringProvider.stringProviderForResource(
        R.string.zelle_to_arg,
        "${it.firstName} ${it.lastName}".trim(),
      )
    }
      ?: request?.requestor?.let {
        StringProvider.stringProviderForResource(
          R.string.zelle_to_arg,
          "${it.firstName} ${it.lastName}".trim(),
        )
      }
      ?: "".asStringProvider()
  /**
   * Null when there is no contact or no enrolled name; the fragment hides the view in that case.
   */
  override val enrolledAsText: StringProvider? =
    contact?.enrolledName?.let {
      StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it)
    }
  /**
   * Shows the token's formattedValue, with the same contact-then-requestor-then-empty fallback as
   * the name.
   */
  override val sentAtText: StringProvider =
    (contact?.token?.let {
      StringProvider.stringProviderForResource(R.string.zelle_at_arg, it.formattedValue)
    }
      ?: request?.requestor?.token?.let {
        StringProvider.stringProviderForResource(R.string.zelle_at_arg, it.formattedValue)
      }
      ?: "".asStringProvider())
  override val noteText: String?
    get() = note
  override val noteTextError: StringProvider?
    get() = noteError
  /**
   * Evaluated once at construction, so any note error disables the send button for this snapshot.
   */
  override val sendEnabled = noteError == null
  /**
   * Taken from the contact only; the fragment hides the hint when this is null or blank.
   */
  override val estimateText: String? = contact?.deliveryEstimate
  /**
   * Uses the same whole-versus-cents resource choice as amountText.
   */
  override val buttonText: StringProvider =
    request?.amount?.let {
      if (it.isWhole()) {
        StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, it)
      } else {
        StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, it)
      }
    }
      ?: "".asStringProvider()
  /**
   * True keeps the sending dialog shown; false makes the fragment dismiss it.
   */
  override val showSendAnimation: Boolean = isSending
  // Shows the available balance when the funding account has one
  override val fundingAccountText: StringProvider =
    fundingAccount
      ?.let { account ->
        account.balance?.let { balance ->
          StringProvider.stringProviderForResource(
            R.string.zelle_from_arg_newline_arg_available,
            account.displayName,
            "$${balance.format()}",
          )
        }
          ?: StringProvider.stringProviderForResource(
            R.string.zelle_from_arg,
            account.displayName,
          )
      }
      ?: "".asStringProvider()
  /**
   * Non-null only when notice text exists and the required flag is set; null makes the fragment
   * dismiss the notice sheet.
   */
  override val regDNotice =
    institutionRegDNotice.takeIf { regDNotice: String? ->
      regDNotice != null && isRegDNoticeRequired
    }
  /**
   * Only the dialog's state reaches the view; its type stays in the model.
   */
  override val dialog: ConfirmationDialogViewState? = acceptRequestDialog?.state
}
