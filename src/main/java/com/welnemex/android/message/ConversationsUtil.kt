/*
 * Builds the localized text shown for conversations: list previews, titles made from agent names,
 * and labels for choose-noun buttons. A preview comes from a pending draft or, failing that, from
 * folding the most recent element over its eight possible kinds. Noun and deletion elements go
 * through their own private helpers. Every result is a StringProvider that either wraps literal
 * text or names a string or plurals resource with its format arguments, so the final text is
 * resolved later. The object holds no mutable state; its one field is a shared fallback for nouns
 * that cannot be previewed.
 */
package com.welnemex.android.message

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.or
import arrow.generic.coproduct3.fold as fold3
import arrow.generic.coproduct3.select
import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.fold
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForQuantityResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.message.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun
import java.util.Date

object ConversationsUtil {
  /**
   * The same instance is returned for noun types with no preview rule and for payments whose
   * amount is not text.
   */
  private val UNKNOWN_MESSAGE = stringProviderForResource(R.string.unknown_noun_message)

  fun getConversationPreview(
    mostRecentElement: Option<Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>>,
    draftMessage: Option<Pair<String, Date>>
  ): StringProvider {
    // Only the draft text is used; its date plays no part in the preview.
    val draftText = draftMessage.map { (text, _) -> text.asStringProvider() }
    val mostRecentElementDisplay = mostRecentElement.map { element -> getElementTitle(element) }

    // A draft wins over the latest element because `or` keeps the first Some. When neither is
    // present, the preview is empty literal text rather than a resource.
    return draftText.or(mostRecentElementDisplay).getOrElse { "".asStringProvider() }
  }

  /**
   * The fold branches follow the Coproduct8 type order, one lambda per element kind. Forms and
   * form submissions share the form_attached resource and differ only in which formName they pass.
   */
  private fun getElementTitle(element: Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>): StringProvider =
    element.fold(
      { message ->
        message.text.asStringProvider()
      },
      { attachment ->
        stringProviderForResource(R.string.attached, attachment.filename)
      },
      { chooseNoun ->
        getChooseNounButtonText(chooseNoun.type)
      },
      { noun ->
        getNounPreview(noun)
      },
      { deletion ->
        getDeletionPreview(deletion)
      },
      { authenticatedForm ->
        stringProviderForResource(R.string.form_attached, authenticatedForm.formName)
      },
      { authenticatedFormSubmission ->
        stringProviderForResource(R.string.form_attached, authenticatedFormSubmission.formName)
      },
      { autoReply ->
        autoReply.text.asStringProvider()
      }
    )

  /**
   * Builds a conversation title from the names of [agents].  Notes:
   * - [agentIdsToJoinTimes] provides a map of agents to the time they joined the conversation
   * to be used to sort the list of [agents], starting with the agent who joined the conversation
   * most recently.  If a join time is not available for an agent, it is assumed to be zero.
   * - Agents with no first name are ignored.  When two agents share the same first name, their
   * last names are included as well.
   */
  fun getConversationTitle(
    agents: List<Author>,
    agentIdsToJoinTimes: Map<UserId, Long>): StringProvider {
    // Agents without a join time count as 0, so they sort after every timed agent, and
    // sortedByDescending is stable, so ties keep their input order. Filtering runs after sorting,
    // so the head of the list is the most recent agent who has a first name.
    val firstAndLastNames = agents.sortedByDescending { agentIdsToJoinTimes[it.userId] ?: 0L }
      .filter { !it.firstName.isNullOrEmpty() }
      .map { author -> Pair(author.firstName!!, author.lastName.orEmpty()) }

    // For example, three named agents give the most recent agent's first name plus "2" as the
    // count of others; adding last names to tell agents apart happens only in the two-agent case.
    return when (firstAndLastNames.size) {
      0 -> stringProviderForResource(R.string.new_conversation)
      1 -> firstAndLastNames.first().first.asStringProvider()
      2 -> stringProviderForResource(
        R.string.and,
        if (firstAndLastNames.first().first == firstAndLastNames.last().first) {
          firstAndLastNames.first().first + " " + firstAndLastNames.first().second
        } else {
          firstAndLastNames.first().first
        },
        if (firstAndLastNames.first().first == firstAndLastNames.last().first) {
          firstAndLastNames.last().first + " " + firstAndLastNames.last().second
        } else {
          firstAndLastNames.last().first
        })
      else -> stringProviderForResource(R.string.agent_name_and_multiple_others,
        firstAndLastNames.first().first, (firstAndLastNames.size-1).toString())
    }
  }

  /**
   * Matching is exact and case-sensitive. Any other type gives empty text, not the unknown-noun
   * message.
   */
  fun getChooseNounButtonText(type: String): StringProvider =
    when (type) {
      "Transaction" -> stringProviderForResource(R.string.select_transactions)
      "Account" -> stringProviderForResource(R.string.select_accounts)
      "Payment" -> stringProviderForResource(R.string.select_payments)
      else -> "".asStringProvider()
    }

  private fun getDeletionPreview(it: Deletion): StringProvider {
    val deletedElementName: StringProvider = stringProviderForResource(
      if (it.elementType == ElementType.Message) R.string.message
      else R.string.attachment)
    val currentUserFirstName: String? = it.deletion.author.firstName
    // The remover is named only for outgoing deletions whose author has a first name; otherwise
    // the generic removal text is used.
    return if (currentUserFirstName != null && it.direction == Direction.OUTGOING) {
      stringProviderForResource(R.string.this_element_has_been_removed_by,
        deletedElementName, currentUserFirstName)
    } else {
      stringProviderForResource(R.string.this_element_has_been_removed, deletedElementName)
    }
  }

  private fun getNounPreview(noun: Noun): StringProvider {

    // Noun types are matched as exact strings, and unrecognised types fall through to the shared
    // unknown-message text.
    return when(noun.type) {
      "Account" -> {
        val accountStr = stringProviderForResource(R.string.account)
        when (val details = noun.details) {
          // Without details, the account label and title are joined by colon_separator; with
          // details, the details become a third argument of a different resource.
          None -> stringProviderForResource(R.string.colon_separator, accountStr, noun.title)
          is Some -> stringProviderForResource(R.string.account_noun_preview_with_numbers,
            accountStr, noun.title, details.value)
        }
      }
      "Transaction" -> {
        // Quantity 1 selects the singular form of the transaction plural.
        val transactionStr = stringProviderForQuantityResource(R.plurals.transaction, 1)
        val transactionDescription = noun.description
        // The amount has three shapes. The first branch ignores its value, the second is already
        // text, and the third is formatted through TransactionUtil. A missing description becomes
        // empty text in the first two branches.
        noun.amount.fold3(
          { stringProviderForResource(R.string.transaction_noun_preview, transactionStr, transactionDescription.getOrElse { "" }) },
          { amountString ->
            stringProviderForResource(R.string.transaction_noun_preview_with_amount,
              transactionStr, amountString, transactionDescription.getOrElse { "" })
          },
          { amount ->
            val amountText = TransactionUtil.formatTransactionAmount(amount)
            when (transactionDescription) {
              // Only the formatted-amount branch drops the description slot when it is absent,
              // switching to colon_separator instead.
              None -> stringProviderForResource(R.string.colon_separator, transactionStr, amountText)
              is Some -> stringProviderForResource(R.string.transaction_noun_preview_with_amount,
                transactionStr, amountText, transactionDescription.value)
            }
          })
      }
      "Payment" -> {
        // Only a textual amount yields a payment preview
        noun.amount.select<String>().map { amountString ->
          stringProviderForResource(R.string.payment_noun_preview_with_amount,
            stringProviderForResource(R.string.payment), amountString, noun.title)
        }.getOrElse {
          // Reached when the amount is in either of its two non-text shapes.
          UNKNOWN_MESSAGE
        }
      }
      else -> UNKNOWN_MESSAGE
    }
  }

}
