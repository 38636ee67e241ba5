package com.welnemex.android.account.model

/**
 * True only when shown in app, balance visible, and not BILL_PAY.
 */
@get:Suppress("BooleanMethodIsAlwaysInverted")
val Account.isEnabledDisplayAccount: Boolean
	get() = showInApp && showBalanceAndActivity && type != AccountType.BILL_PAY
