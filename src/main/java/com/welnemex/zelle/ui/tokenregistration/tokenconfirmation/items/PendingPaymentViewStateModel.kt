/*
 * Binds one PendingActivityItem into a pending activity row. It chooses the name and a formatted
 * amount line by subtype, bolds parts of that line with StyleSpans, and shows the send and decline
 * buttons only for requests. Note and date come from the shared base fields, and the holder's
 * views must already be bound.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

data class PendingPaymentViewStateModel(
    private val item: PendingActivityItem
) : RecyclerModel<PendingPaymentHolder>() {
    override fun getDefaultLayout(): Int = R.layout.zelle_item_pending_payment
    override fun createNewHolder() = PendingPaymentHolder()

    override fun bind(holder: PendingPaymentHolder) {
        val textBuilder: SpannableStringBuilder = if (item is PendingActivityItem.PendingPayment) {
            holder.name.text = item.senderName

            val text = SpannableStringBuilder(
                holder.text.resources.getString(
                    R.string.zelle_token_confirmation_pending_payment_item, item.amount,
                    item.accountName
                )
            )
            boldPaymentText(text, item.accountName)

            text
        } else if (item is PendingActivityItem.PendingRequest) {
            holder.name.text = item.requestorName

            val text = SpannableStringBuilder(
                holder.text.resources.getString(
                    R.string.zelle_token_confirmation_pending_request_item, item.amount
                )
            )
            boldRequestText(text)

            // Listeners are set again on every bind, so a reused holder reports taps for its
            // current item. A null callback makes the tap do nothing.
            holder.sendButton.setOnClickListener {
                item.sendClickListener?.invoke(item)
            }
            holder.declineButton.setOnClickListener {
                item.declineClickListener?.invoke(item)
            }

            text
        } else {
            throw NoWhenBranchMatchedException()
        }

        // This runs on every bind because holders are reused. Without it, a payment row could keep
        // the buttons shown by a request it last displayed.
        holder.actionButtons.visibility =
            if (item is PendingActivityItem.PendingPayment) View.GONE else View.VISIBLE

        holder.text.text = textBuilder
        holder.note.text = holder.text.resources.getString(
            R.string.zelle_token_confirmation_quoted_note, item.note
        )
        holder.date.text = dateTimeString(item)
    }

    // Bolds the text from index 5 up to " to", and from the account name to the end
    private fun boldPaymentText(text: SpannableStringBuilder, accountText: String) {
        val boldStyleSpan1 = StyleSpan(Typeface.BOLD)
        // If " to" is not in the text, indexOf returns -1, and setSpan throws because the end is
        // before the start.
        text.setSpan(
            boldStyleSpan1,
            5,
            text.indexOf(" to", 0, false),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val boldStyleSpan2 = StyleSpan(Typeface.BOLD)
        val accountIndex = text.indexOf(accountText, 0, false)
        text.setSpan(boldStyleSpan2, accountIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun boldRequestText(text: SpannableStringBuilder) {
        val boldStyleSpan1 = StyleSpan(Typeface.BOLD)
        // The span starts one character before the first match of the amount and runs to the end.
        // If the amount is at index 0 or is absent, the start is -1 or -2 and setSpan throws.
        text.setSpan(
            boldStyleSpan1,
            text.indexOf(item.amount, 0, false) - 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
