/*
 * Holds two noun flags, which AllConversationsAbilities repeats before adding bill pay.
 */
package com.welnemex.android.institution.model

data class ConversationsAbilities(val transactionNounsEnabled: Boolean, val accountNounsEnabled: Boolean)
