/*
 * Immutable state for a screen tied to one transaction, account or payment id; every text resource
 * is chosen by folding over which of the three id variants the state holds, and loading depends on
 * two of the optional fields.
 */
package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.conversations.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.noun.model.NounInfo

data class AskUsAboutThisNounViewState(
  val localNounId: Coproduct3<TransactionId, AccountId, PaymentId>,
  val step: Step,
  val conversations: Option<List<Conversation>>,
  val institutionPhoneNumber: Option<String>,
  val nounInfo: Option<NounInfo>,
) {

  /**
   * Stays true until both conversations and nounInfo are present; institutionPhoneNumber never
   * affects it.
   */
  val isLoading = conversations.isEmpty() || nounInfo.isEmpty()

  /**
   * Fold order matches the type parameters, so a TransactionId picks the transaction string, an
   * AccountId the account one, a PaymentId the payment one.
   */
  val title =
    localNounId.fold(
      { R.string.ask_us_about_this_transaction },
      { R.string.ask_us_about_this_account },
      { R.string.ask_us_about_this_payment }
    )

  val description =
    localNounId.fold(
      { R.string.ask_us_about_this_transaction_message },
      { R.string.ask_us_about_this_account_message },
      { R.string.ask_us_about_this_payment_message }
    )

  val selectAConversationDescription =
    localNounId.fold(
      { R.string.select_a_conversation_transaction_message },
      { R.string.select_a_conversation_account_message },
      { R.string.select_a_conversation_payment_message }
    )

  /**
   * None of the derived values above read step, so changing it alters no resource choice.
   */
  enum class Step {
    METHOD,
    SELECT_A_CONVERSATION
  }
}
