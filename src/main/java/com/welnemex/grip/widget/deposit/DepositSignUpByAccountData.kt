/*
 * Bundles the account list with the message text for deposit sign-up.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.account.model.Account

data class DepositSignUpByAccountData(
    val accounts: List<Account>,
    val rdcSignUpMessage: String
)
