/*
 * Holds three on/off flags together: two noun toggles and a bill pay toggle.
 */
package com.welnemex.android.institution.model

data class AllConversationsAbilities(val transactionNounsEnabled: Boolean, val accountNounsEnabled: Boolean, val billPayEnabled: Boolean)
