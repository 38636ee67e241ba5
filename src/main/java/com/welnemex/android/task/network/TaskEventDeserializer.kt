/*
 * Turns one JSON task-event node into a TaskEvent by reading its "type" text and switching on it.
 * Each branch takes one of three paths. Payload-free events are returned as shared values without
 * reading any other field. Most payload events hand the whole node to getAsElement with the target
 * class. Two events, TransactionEnriched and InactivatedTransaction, are built by hand from named
 * child fields. Any type string not listed falls through to DefaultTaskEvent, so an unrecognized
 * type is mapped to an event here rather than rejected.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.AccountToAccountConfirmation
import com.welnemex.android.task.model.AccountToAccountTransferNotEligible
import com.welnemex.android.task.model.AccountToAccountTransferTimedOut
import com.welnemex.android.task.model.AccountsCreated
import com.welnemex.android.task.model.AggregationAccountsStatusChanged
import com.welnemex.android.task.model.AggregationAlreadyInProgress
import com.welnemex.android.task.model.AggregationFailedForAccount
import com.welnemex.android.task.model.AvailableFromTransferAccounts
import com.welnemex.android.task.model.AvailableToTransferAccounts
import com.welnemex.android.task.model.DefaultTaskEvent
import com.welnemex.android.task.model.DepositAccepted
import com.welnemex.android.task.model.DepositRejected
import com.welnemex.android.task.model.DepositUpdated
import com.welnemex.android.task.model.EnrichmentAccountBalances
import com.welnemex.android.task.model.EnrichmentAllAccountBalancesUpdated
import com.welnemex.android.task.model.EnrichmentFinished
import com.welnemex.android.task.model.ExternalTransferDailyLimitReached
import com.welnemex.android.task.model.ExternalTransferMissingInternalAccount
import com.welnemex.android.task.model.ExternalTransferSettingsUpdated
import com.welnemex.android.task.model.InactivatedScheduledTransfer
import com.welnemex.android.task.model.InactivatedTransaction
import com.welnemex.android.task.model.InboundExternalTransfersDisabled
import com.welnemex.android.task.model.InvalidFromAccount
import com.welnemex.android.task.model.InvalidToAccount
import com.welnemex.android.task.model.LoginCompleteFailure
import com.welnemex.android.task.model.LoginInstitutionNotHandled
import com.welnemex.android.task.model.LoginInteractiveFailed
import com.welnemex.android.task.model.LoginOptionsEncountered
import com.welnemex.android.task.model.LoginQuestions
import com.welnemex.android.task.model.LoginTimedOut
import com.welnemex.android.task.model.OutboundExternalTransfersDisabled
import com.welnemex.android.task.model.ReviewAccountToAccountTransfer
import com.welnemex.android.task.model.ScheduledTransferAccountsCannotBeEqual
import com.welnemex.android.task.model.ScheduledTransferAccountsRetrievalSuccessful
import com.welnemex.android.task.model.ScheduledTransferCreationSuccessful
import com.welnemex.android.task.model.ScheduledTransferDeletionSuccessful
import com.welnemex.android.task.model.ScheduledTransferDuringMemoMode
import com.welnemex.android.task.model.ScheduledTransferFromAccountMaxDebitsReached
import com.welnemex.android.task.model.ScheduledTransferGenericError
import com.welnemex.android.task.model.ScheduledTransferInvalidAmount
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailable
import com.welnemex.android.task.model.ScheduledTransferNotFound
import com.welnemex.android.task.model.ScheduledTransferTimedOut
import com.welnemex.android.task.model.ScheduledTransferUnknownError
import com.welnemex.android.task.model.ScheduledTransferUpdateSuccessful
import com.welnemex.android.task.model.ScheduledTransferUpdated
import com.welnemex.android.task.model.ScheduledTransfersDisabled
import com.welnemex.android.task.model.SubscriberLocked
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEvent
import com.welnemex.android.task.model.TransactionEnriched
import com.welnemex.android.task.model.TransferAccountsNotFound
import com.welnemex.android.task.model.TransferClasses
import com.welnemex.android.task.model.UnverifiedExternalAccount
import com.welnemex.android.task.model.VerifyUsernamePassword
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionId

/**
 * Passes TaskEvent::class.java to JsonNodeDeserializer as the type this deserializer produces.
 * Supporting a new event type means adding one import and one branch below. The Suppress only
 * silences the method-length check that this one-branch-per-type layout trips.
 */
@Suppress("LongMethod")
internal class TaskEventDeserializer : JsonNodeDeserializer<TaskEvent>(TaskEvent::class.java) {
  /**
   * Reads "type" once and dispatches on it. For payload-free types no other field is read, so
   * {"type":"TaskEnded","foo":1} yields TaskEnded and foo is ignored. In the hand-built branches
   * the JSON child names differ from the model fields. The "transaction" child becomes
   * transactionEnrichment. The "id" child is read as a String and wrapped in TransactionId, so
   * {"type":"InactivatedTransaction","id":"t-42"} yields InactivatedTransaction(id =
   * TransactionId("t-42")). What happens when a required child is absent is left to SafeJsonNode.
   */
  override fun deserialize(node: SafeJsonNode): TaskEvent {
    // The match is exact and case-sensitive on the whole string. "TaskEnded" hits the first
    // branch, while "taskEnded" or "TaskEnded " matches nothing and becomes DefaultTaskEvent(type
    // = "taskEnded"). Branch labels mirror the model class names, but only the string literal
    // decides the match, so renaming a model class does not change which wire type selects it. The
    // bound type value is what the else branch stores.
    return when (val type = node.getText("type")) {
      "TaskEnded" -> TaskEnded
      "LoginCompleteFailure" -> LoginCompleteFailure
      "UnverifiedExternalAccount" -> UnverifiedExternalAccount
      "ExternalTransferDailyLimitReached" -> node.getAsElement(ExternalTransferDailyLimitReached::class.java)
      "ReviewAccountToAccountTransfer" -> node.getAsElement(ReviewAccountToAccountTransfer::class.java)
      "TransferClasses" -> node.getAsElement(TransferClasses::class.java)
      "VerifyUsernamePassword" -> node.getAsElement(VerifyUsernamePassword::class.java)
      "SubscriberLocked" -> SubscriberLocked
      "DepositAccepted" -> node.getAsElement(DepositAccepted::class.java)
      "DepositUpdated" -> node.getAsElement(DepositUpdated::class.java)
      "DepositRejected" -> node.getAsElement(DepositRejected::class.java)
      "AccountToAccountTransferNotEligible" -> AccountToAccountTransferNotEligible
      "AccountToAccountConfirmation" -> AccountToAccountConfirmation
      "AccountToAccountTransferTimedOut" -> AccountToAccountTransferTimedOut
      "ExternalTransferMissingInternalAccount" -> ExternalTransferMissingInternalAccount
      "LoginQuestions" -> node.getAsElement(LoginQuestions::class.java)
      "LoginInteractiveFailed" -> node.getAsElement(LoginInteractiveFailed::class.java)
      "TransactionEnriched" -> TransactionEnriched(
        transactionEnrichment = node.getElement("transaction", TransactionEnrichment::class.java)
      )
      "InactivatedTransaction" -> InactivatedTransaction(
        id = TransactionId(node.getElement("id", String::class.java))
      )
      "EnrichmentFinished" -> node.getAsElement(EnrichmentFinished::class.java)
      "EnrichmentAccountBalances" -> node.getAsElement(EnrichmentAccountBalances::class.java)
      "EnrichmentAllAccountBalancesUpdated" -> EnrichmentAllAccountBalancesUpdated
      "AggregationAccountsStatusChanged" -> node.getAsElement(AggregationAccountsStatusChanged::class.java)
      "LoginInstitutionNotHandled" -> node.getAsElement(LoginInstitutionNotHandled::class.java)
      "LoginOptionsEncountered" -> node.getAsElement(LoginOptionsEncountered::class.java)
      "AggregationFailedForAccount" -> node.getAsElement(AggregationFailedForAccount::class.java)
      "LoginTimedOut" -> LoginTimedOut
      "AvailableToTransferAccounts" -> node.getAsElement(AvailableToTransferAccounts::class.java)
      "AvailableFromTransferAccounts" -> node.getAsElement(AvailableFromTransferAccounts::class.java)
      "TransferAccountsNotFound" -> TransferAccountsNotFound
      "AccountsCreated" -> node.getAsElement(AccountsCreated::class.java)
      "InvalidToAccount" -> InvalidToAccount
      "InvalidFromAccount" -> InvalidFromAccount
      "ExternalTransferSettingsUpdated" -> node.getAsElement(ExternalTransferSettingsUpdated::class.java)
      "OutboundExternalTransfersDisabled" -> OutboundExternalTransfersDisabled
      "InboundExternalTransfersDisabled" -> InboundExternalTransfersDisabled
      "AggregationAlreadyInProgress" -> node.getAsElement(AggregationAlreadyInProgress::class.java)
      "ScheduledTransferCreationSuccessful" -> node.getAsElement(ScheduledTransferCreationSuccessful::class.java)
      "ScheduledTransferUpdateSuccessful" -> node.getAsElement(ScheduledTransferUpdateSuccessful::class.java)
      "ScheduledTransferUpdated" -> node.getAsElement(ScheduledTransferUpdated::class.java)
      "ScheduledTransferDeletionSuccessful" -> ScheduledTransferDeletionSuccessful
      "ScheduledTransfersDisabled" -> ScheduledTransfersDisabled
      "ScheduledTransferNotFound" -> ScheduledTransferNotFound
      "ScheduledTransferAccountsRetrievalSuccessful" -> node.getAsElement(ScheduledTransferAccountsRetrievalSuccessful::class.java)
      "ScheduledTransferGenericError" -> node.getAsElement(ScheduledTransferGenericError::class.java)
      "ScheduledTransferFromAccountMaxDebitsReached" -> ScheduledTransferFromAccountMaxDebitsReached
      "ScheduledTransferAccountsCannotBeEqual" -> ScheduledTransferAccountsCannotBeEqual
      "ScheduledTransferDuringMemoMode" -> ScheduledTransferDuringMemoMode
      "ScheduledTransferInvalidAmount" -> ScheduledTransferInvalidAmount
      "ScheduledTransferModificationUnavailable" -> ScheduledTransferModificationUnavailable
      "ScheduledTransferUnknownError" -> ScheduledTransferUnknownError
      "ScheduledTransferTimedOut" -> ScheduledTransferTimedOut
      "InactivatedScheduledTransfer" -> node.getAsElement(InactivatedScheduledTransfer::class.java)
      // Unknown event types are kept as a generic event carrying the raw type
      else -> DefaultTaskEvent(type = type)
    }
  }
}
