/*
 * Holds an account id, a non-null label and an enrollment flag.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.account.model.AccountId

data class DocumentAccount(
    val accountId: AccountId,
    val accountLabel: String,
    val isEnrolled: Boolean
)
