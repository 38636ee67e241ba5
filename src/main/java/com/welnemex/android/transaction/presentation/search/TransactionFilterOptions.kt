/*
 * Holds the search filter state and turns it into a comma-separated preview label. Both preview
 * functions keep only the accounts whose ids are selected and map them to names. Selecting all
 * accounts or none collapses to one localized all-accounts string. A tag part is appended only
 * when some tags are selected. The full version spells out every selected name, while the
 * shortened one shows a single name or a localized "multiple" string.
 */
package com.welnemex.android.transaction.presentation.search

import android.content.Context
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.R
import com.welnemex.android.utils.sortedIgnoreCase

data class TransactionFilterOptions(
  val query: String,
  val merchantId: String?,
  val accounts: List<Account>,
  val selectedAccounts: Set<AccountId>,
  val tags: List<String>,
  val selectedTags: Set<String>,
)

fun TransactionFilterOptions.fullFilterPreviewText(context: Context): String {
  val allAccounts = accounts.filter { selectedAccounts.contains(it.id) }.map { it.name }
  val itemsList =
    buildList {
      addAll(
        if (allAccounts.size == accounts.size || allAccounts.isEmpty()) {
          listOf(context.getString(R.string.all_accounts))
        } else {
          allAccounts
        },
      )
      if (selectedTags.isNotEmpty()) {
        addAll(
          if (selectedTags.size == tags.size) {
            listOf(context.getString(R.string.all_tagged))
          } else {
            selectedTags.toList().sortedIgnoreCase()
          },
        )
      }
    }
  return itemsList.joinToString(", ")
}

fun TransactionFilterOptions.shortenedFilterPreviewText(context: Context): String {
  val allAccounts = accounts.filter { selectedAccounts.contains(it.id) }.map { it.name }
  val itemsList =
    buildList {
      add(
        when {
          // Example: with accounts A, B and C, selecting B gives "B", while selecting A and C
          // gives the multiple-accounts string.
          allAccounts.size == accounts.size || allAccounts.isEmpty() -> context.getString(R.string.all_accounts)
          allAccounts.size == 1 -> allAccounts.first()
          else -> context.getString(R.string.multiple_accounts)
        },
      )
      if (selectedTags.isNotEmpty()) {
        add(
          when {
            // Tags are compared by count only, so three selected out of three tags gives the
            // all-tagged string, and one selected gives that tag's own name.
            selectedTags.size == tags.size -> context.getString(R.string.all_tagged)
            selectedTags.size == 1 -> selectedTags.first()
            else -> context.getString(R.string.multiple_tags)
          },
        )
      }
    }
  return itemsList.joinToString(", ")
}
