/*
 * Turns a loaded payment detail into the filled-in activity detail modal state. It maps the
 * payment status to a color, icon and label, and formats the amount through the view model. It
 * folds the sender-or-recipient coproduct through the name and token functions to describe the
 * other party. It then builds a timeline of history entries followed by optional notes, and copies
 * everything into the previous state. The cancel action reads its status from paymentDetail, while
 * every other field reads detail.
 */
package com.welnemex.zelle.ui.activity.detail

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold
import arrow.generic.coproduct2.select
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentHistoryItem
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.core.payment.model.PaymentSender
import com.welnemex.zelle.core.payment.model.PaymentStatus.CANCELED
import com.welnemex.zelle.core.payment.model.PaymentStatus.EXPIRED
import com.welnemex.zelle.core.payment.model.PaymentStatus.FAILURE
import com.welnemex.zelle.core.payment.model.PaymentStatus.PENDING
import com.welnemex.zelle.core.payment.model.PaymentStatus.RETRIED
import com.welnemex.zelle.core.payment.model.PaymentStatus.SUCCESS
import com.welnemex.zelle.core.payment.model.PaymentStatus.UNKNOWN
import com.welnemex.zelle.ui.R
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * otherParty supplies the displayed name and token, while userParty is only checked for being the
 * sender, to look up the funding account's name.
 */
internal class PaymentSuccessStateUpdate(
  private val detail: PaymentDetail,
  private val otherParty: Coproduct2<PaymentSender, PaymentRecipient>,
  private val contact: Contact?,
  private val viewModel: ActivityDetailViewModel,
  private val userParty: Coproduct2<PaymentSender, PaymentRecipient>,
  private val paymentDetail: PaymentDetail,
  private val accountNamesById: Map<AccountId, String>,
) : (ActivityDetailModalState) -> ActivityDetailModalState {

  /**
   * Acts as a reducer: any field of oldState not listed in the final copy is kept unchanged.
   */
  override fun invoke(oldState: ActivityDetailModalState): ActivityDetailModalState {
    val title = StringProvider.stringProviderForResource(R.string.zelle_payment)
    // The when is exhaustive over PaymentStatus, so adding a status value breaks compilation here
    // and in the history coloring below; RETRIED and UNKNOWN share the unknown label.
    val statusView = when (detail.payment.paymentStatus) {
      SUCCESS -> StatusViewState(
        R.attr.body_text_completed_color,
        R.drawable.zelle_icon_check_24dp,
        StringProvider.stringProviderForResource(R.string.zelle_completed)
      )
      FAILURE -> StatusViewState(
        R.attr.body_text_alert_color,
        R.drawable.icon_outline_circlewarning_18,
        StringProvider.stringProviderForResource(R.string.zelle_failed)
      )
      PENDING -> StatusViewState(
        R.attr.body_text_secondary_color,
        R.drawable.zelle_icon_outline_clock_18,
        StringProvider.stringProviderForResource(R.string.zelle_pending)
      )
      CANCELED -> StatusViewState(
        R.attr.body_text_alert_color,
        R.drawable.zelle_icon_outline_circleclose_18,
        StringProvider.stringProviderForResource(R.string.zelle_canceled)
      )
      EXPIRED -> StatusViewState(
        R.attr.body_text_secondary_color,
        R.drawable.zelle_icon_outline_clock_18,
        StringProvider.stringProviderForResource(R.string.zelle_expired)
      )
      RETRIED, UNKNOWN -> StatusViewState(
        R.attr.body_text_alert_color,
        R.drawable.icon_outline_circlewarning_18,
        StringProvider.stringProviderForResource(R.string.zelle_payment_status_unknown)
      )
    }

    // The format extension is a member of the view model, so it must be called inside
    // with(viewModel); the result fills the dollar-amount resource.
    val amount = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, with(viewModel) { detail.payment.amount.format() })
    // The fold picks SenderNameProvider when the other party is a sender and RecipientNameProvider
    // when it is a recipient, and both receive the same contact.
    val otherPartyName = otherParty.fold(SenderNameProvider(contact), RecipientNameProvider(contact))
    // Set only when a contact exists and its names mismatch, showing that contact's first name;
    // otherwise it is null.
    val otherPartyEnrolled = contact
      ?.takeIf { it.namesMismatch }
      ?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it.firstName) }

    val otherPartyTokenValue = otherParty.fold(SenderFormattedToken, RecipientFormattedToken)
    val historyItems = detail.history
      .mapIndexed { index: Int, item: PaymentHistoryItem ->
        // Only the most recent entry is colored by its status
        val colorResource = if (index > 0) {
          R.attr.body_text_secondary_color
        } else {
          // For a history of three entries whose first is SUCCESS, the first gets the completed
          // color and the other two get the secondary color whatever their status. EXPIRED is
          // alert-colored here but secondary in the status view above.
          when (item.status) {
            SUCCESS -> R.attr.body_text_completed_color
            FAILURE -> R.attr.body_text_alert_color
            PENDING -> R.attr.body_text_secondary_color
            CANCELED -> R.attr.body_text_alert_color
            EXPIRED -> R.attr.body_text_alert_color
            UNKNOWN -> R.attr.body_text_secondary_color
            RETRIED -> R.attr.body_text_alert_color
          }
        }
        // The pattern uses a US locale, so month abbreviations do not follow the device language,
        // and it carries no year.
        HistoryItemViewState.TimelineEntry(
          color = colorResource,
          title = "${
            item.date.format(
              DateTimeFormatter.ofPattern("MMM d", Locale.US)
            )
          }: ${item.description}".asStringProvider(),
          caption = item.note?.asStringProvider()
        )
      }
      .toTypedArray()
    // The note is built first and then discarded unless the user is the recipient of a successful
    // payment; its value uses a literal dollar prefix instead of the resource used for amount.
    val amountNote = HistoryItemViewState.TimelineNote(
      title = StringProvider.stringProviderForResource(R.string.zelle_amount),
      value = "$${with(viewModel) { detail.payment.amount.format() }}"
    ).takeIf {
      detail.party == PaymentParty.RECIPIENT && detail.payment.paymentStatus == SUCCESS
    }
    // A memo that is null, empty or only whitespace yields no note.
    val memoNote = detail.payment.note
      ?.takeIf {
        it.isNotBlank()
      }
      ?.let {
        HistoryItemViewState.TimelineNote(
          title = StringProvider.stringProviderForResource(R.string.zelle_memo),
          value = it
        )
      }
    // Present only when the user is the sender and accountNamesById has that account's id; a
    // missing map entry silently drops the note.
    val sentFromNote = userParty.select<PaymentSender>().orNull()?.let {
      accountNamesById[it.accountId]
    }?.let {
      HistoryItemViewState.TimelineNote(
        title = StringProvider.stringProviderForResource(R.string.zelle_sent_from),
        value = it
      )
    }
    // Null when the payment has no expiration date.
    val expiryNote = detail.payment.expirationDate?.let {
      HistoryItemViewState.TimelineNote(
        title = StringProvider.stringProviderForResource(R.string.zelle_expiration_date),
        value = DateFormatUtil.getSingleDateFormatUTC(it)
      )
    }
    // The only note that is always included.
    val transactionIdNote = HistoryItemViewState.TimelineNote(
      title = StringProvider.stringProviderForResource(R.string.zelle_transaction_id),
      value = detail.payment.confirmationId.value
    )

    // History entries come first in their original order, followed by amount, memo, sent-from,
    // expiry and transaction id; listOfNotNull drops the notes that were skipped.
    val notes = listOfNotNull(
      *historyItems,
      amountNote,
      memoNote,
      sentFromNote,
      expiryNote,
      transactionIdNote
    )
    // A cancel action pairs its label with ConfirmCancelPaymentAction and is offered only for a
    // pending payment where the user is the sender; recipients get none.
    val cancelAction = if (paymentDetail.payment.paymentStatus == PENDING) {
      when (detail.party) {
        PaymentParty.SENDER -> StringProvider.stringProviderForResource(R.string.zelle_cancel_payment) to ConfirmCancelPaymentAction(viewModel)
        else -> null
      }
    } else {
      null
    }

    // Clearing isLoading marks the load as done, and action2 is always reset, so no leftover
    // second action survives from the earlier state.
    return oldState.copy(
      isLoading = false,
      title = title,
      status = statusView,
      amount = amount,
      otherPartyText = otherPartyName,
      enrolledAsText = otherPartyEnrolled,
      token = otherPartyTokenValue,
      historyStates = notes,
      action1 = cancelAction,
      action2 = null,
    )
  }
}
