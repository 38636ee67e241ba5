package com.welnemex.android.payee.model

import com.welnemex.android.account.model.AccountId

/**
 * Represents the editable fields of an existing Payee
 */
data class PayeeEditData(
    val id: PayeeId,
    val nickname: String,
    val defaultPayFromAccount: AccountId,
    val payeeType: PayeeEditType
)
