/*
 * Pairs an account id with its single zelle entitlement flag.
 */
package com.welnemex.android.account.model

data class AccountEntitlements(
	val accountId: AccountId,
	val zelle: Boolean
)
