/*
 * Builds the loaded detail state for a request from its detail record, the counterparty (requestor
 * or responder), an optional matched contact and the view model. Invoking it maps the request
 * status and the detail's party role to a status badge, formats the amount through the view model,
 * and derives the counterparty label, token and optional enrolled-as text. It then turns the
 * history into timeline entries followed by fixed notes, picks up to two actions for pending
 * requests, and copies everything into the old state with loading switched off.
 */
package com.welnemex.zelle.ui.activity.detail

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.request.model.RequestRequestor
import com.welnemex.zelle.core.request.model.RequestResponder
import com.welnemex.zelle.core.request.model.RequestStatus
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Works as a state-reducer function: it captures the loaded data once and can then be applied to
 * whatever previous state the caller holds.
 */
@Suppress("ComplexMethod", "LongMethod", "NestedBlockDepth")
internal class OnLoadRequestSuccessStateUpdate(
    private val requestDetail: RequestDetail,
    private val otherParty: Coproduct2<RequestRequestor, RequestResponder>,
    private val contact: Contact?,
    private val viewModel: ActivityDetailViewModel,
) : (ActivityDetailModalState) -> ActivityDetailModalState {

    override fun invoke(oldState: ActivityDetailModalState): ActivityDetailModalState {
        val title = StringProvider.stringProviderForResource(R.string.zelle_request)

        // The when expression lists every status with no else branch, so a new status needs its
        // own case here; UNKNOWN and RETRIED share the same alert badge.
        val status = when (requestDetail.request.requestStatus) {
            RequestStatus.UNKNOWN,
            RequestStatus.RETRIED -> StatusViewState(
                R.attr.body_text_alert_color,
                R.drawable.icon_outline_circlewarning_18,
                StringProvider.stringProviderForResource(R.string.zelle_request_status_unknown),
            )

            RequestStatus.FAILURE -> StatusViewState(
                R.attr.body_text_alert_color,
                R.drawable.icon_outline_circlewarning_18,
                StringProvider.stringProviderForResource(R.string.zelle_request_failed),
            )

            RequestStatus.PENDING -> StatusViewState(
                R.attr.body_text_secondary_color,
                R.drawable.zelle_icon_outline_clock_18,
                StringProvider.stringProviderForResource(R.string.zelle_pending),
            )

            RequestStatus.REJECTED -> StatusViewState(
                R.attr.body_text_alert_color,
                R.drawable.zelle_icon_outline_circleclose_18,
                StringProvider.stringProviderForResource(R.string.zelle_declined),
            )

            RequestStatus.CANCELED -> StatusViewState(
                R.attr.body_text_alert_color,
                R.drawable.zelle_icon_outline_circleclose_18,
                StringProvider.stringProviderForResource(R.string.zelle_canceled),
            )

            RequestStatus.EXPIRED -> StatusViewState(
                R.attr.body_text_secondary_color,
                R.drawable.zelle_icon_outline_clock_18,
                StringProvider.stringProviderForResource(R.string.zelle_expired),
            )

            // A successful request reads as payment received for a REQUESTOR party, and every
            // other party value gets the generic completed text.
            RequestStatus.SUCCESS -> StatusViewState(
                R.attr.body_text_completed_color,
                R.drawable.zelle_icon_check_24dp,
                StringProvider.stringProviderForResource(
                    when (requestDetail.party) {
                        RequestParty.REQUESTOR -> R.string.zelle_payment_received
                        else -> R.string.zelle_completed
                    }
                ),
            )
        }

        // format() is resolved with the view model as implicit receiver, and its text fills the
        // dollar argument of the amount string.
        val amount = StringProvider.stringProviderForResource(R.string.zelle_dollar_arg, with(viewModel) { requestDetail.request.amount.format() })

        // fold applies the requestor provider when the counterparty is a requestor and the
        // responder provider otherwise, and both receive the same possibly null contact.
        val otherPartyText: StringProvider = otherParty
            .fold(RequestorNameProvider(contact), ResponderNameProvider(contact))

        // Non-null only when a contact exists and namesMismatch reports true, in which case the
        // text carries that contact's first name.
        val otherPartyEnrolledDisplayText: StringProvider? =
            contact?.takeIf(Contact::namesMismatch)?.let { mismatchedContact ->
                StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, mismatchedContact.firstName)
            }

        // Stored in the state's token field; the token value objects read it from whichever party
        // type the counterparty holds, and the result may be null.
        val otherPartyName: String? =
            otherParty.fold(RequestorTokenValue, ResponderTokenValue)

        // History order is kept, so with three entries only index 0 gets a status color and
        // indexes 1 and 2 get the secondary color.
        val historyStates = requestDetail.history.mapIndexed { index, item ->
            // Only the most recent entry is tinted by its status
            val tintAttr = when {
                index > 0 -> R.attr.body_text_secondary_color
                else -> when (item.status) {
                    // A pending latest entry uses the link color for a REQUESTOR party and the
                    // alert color for any other party.
                    RequestStatus.PENDING ->
                        when (requestDetail.party) {
                            RequestParty.REQUESTOR -> R.attr.link_button_text_color
                            else -> R.attr.body_text_alert_color
                        }

                    RequestStatus.FAILURE -> R.attr.body_text_alert_color
                    RequestStatus.CANCELED -> R.attr.body_text_alert_color
                    RequestStatus.EXPIRED -> R.attr.body_text_alert_color
                    RequestStatus.REJECTED -> R.attr.body_text_alert_color
                    RequestStatus.SUCCESS -> R.attr.body_text_completed_color
                    RequestStatus.RETRIED -> R.attr.body_text_alert_color
                    RequestStatus.UNKNOWN -> R.attr.body_text_secondary_color
                }
            }

            HistoryItemViewState.TimelineEntry(
                color = tintAttr,
                title = (item.date.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)) + ": " + item.description).asStringProvider(),
                caption = item.note?.asStringProvider(),
            )
        }
            .let { timeLineEntries ->
                val depositTargetToken = requestDetail.request.responder.token

                // The deposit token is only shown to the responder while the request is pending
                val depositToken: HistoryItemViewState.TimelineNote? = depositTargetToken?.let {
                    // The note is built first and then dropped by takeIf, so a missing token and a
                    // non-matching party or status both leave depositToken null.
                    HistoryItemViewState.TimelineNote(
                        StringProvider.stringProviderForResource(R.string.zelle_received_at),
                        it.formattedValue,
                    ).takeIf {
                        requestDetail.party == RequestParty.RESPONDER &&
                            requestDetail.request.requestStatus == RequestStatus.PENDING
                    }
                }

                // takeUnless drops blank memos, so a note made only of spaces adds no memo line.
                val memo = requestDetail.request.note?.takeUnless(String::isNullOrBlank)?.let { memo ->
                    HistoryItemViewState.TimelineNote(StringProvider.stringProviderForResource(R.string.zelle_memo), memo)
                }

                // Added only when an expiration value exists, formatted through DateFormatUtil's
                // UTC single-date helper.
                val expirationDate = requestDetail.request.expirationDate?.let { expirationMS ->
                    HistoryItemViewState.TimelineNote(
                        StringProvider.stringProviderForResource(R.string.zelle_expiration_date),
                        DateFormatUtil.getSingleDateFormatUTC(expirationMS),
                    )
                }

                // Order is fixed: history entries, then whichever deposit, memo and expiration
                // notes exist, then the transaction id note last. For example, two entries with no
                // deposit note, a blank memo and an expiration give four items.
                timeLineEntries + listOfNotNull(depositToken, memo, expirationDate) +
                    HistoryItemViewState.TimelineNote(StringProvider.stringProviderForResource(R.string.zelle_transaction_id), requestDetail.request.confirmationId.value)
            }

        // Actions exist only while PENDING: a REQUESTOR party gets cancel, and any other party
        // gets accept here plus decline as the second action.
        val action1 = when (requestDetail.request.requestStatus) {
            RequestStatus.PENDING -> {
                when (requestDetail.party) {
                    RequestParty.REQUESTOR ->
                        StringProvider.stringProviderForResource(R.string.zelle_cancel_request) to ConfirmCancelRequestReference(viewModel)
                    else ->
                        StringProvider.stringProviderForResource(R.string.zelle_accept) to AcceptRequestReference(viewModel)
                }
            }

            else -> null
        }

        // A REQUESTOR party has no second action, so action2 stays null even while pending.
        val action2 = when (requestDetail.request.requestStatus) {
            RequestStatus.PENDING -> {
                when (requestDetail.party) {
                    RequestParty.REQUESTOR -> null
                    else -> StringProvider.stringProviderForResource(R.string.zelle_decline) to ConfirmRejectRequestReference(viewModel)
                }
            }

            else -> null
        }

        // copy keeps every unlisted field, such as progressViewState and dialog, from oldState,
        // while isLoading is cleared now that the data has arrived.
        return oldState.copy(
            isLoading = false,
            title = title,
            status = status,
            amount = amount,
            otherPartyText = otherPartyText,
            enrolledAsText = otherPartyEnrolledDisplayText,
            token = otherPartyName,
            historyStates = historyStates,
            action1 = action1,
            action2 = action2,
        )
    }
}
