/*
 * Turns a create-account domain model into its network form, passing a missing account type
 * through as null.
 */
package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.depositaccount.model.CreateDepositAccount
import com.welnemex.android.depositaccount.network.NetworkCreateDepositAccount

fun CreateDepositAccount.toNetwork() =
    NetworkCreateDepositAccount(name, accountNumber, depositAccountType?.toNetwork())
