/*
 * Defines the read-only id, type, fetch time and financial figures that Account and
 * AccountEnrichment both implement, so code reading these values can accept either type.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal

interface AccountEnrichmentData {
	val id: AccountId
	val fetchedDate: Long
	val type: AccountType
	val subType: Option<String>
	val balance: BigDecimal
	val availableBalance: Option<BigDecimal>
	val availableCredit: Option<BigDecimal>
	val creditLimit: Option<BigDecimal>
	val paymentDueDate: Option<Long>
	val paymentDueAmount: Option<BigDecimal>
	val minimumPaymentDue: Option<BigDecimal>
	val interestRate: Option<BigDecimal>
	val originationDate: Option<Long>
	val principalAmount: Option<BigDecimal>
	val interestBalance: Option<BigDecimal>
	val payoffBalance: Option<BigDecimal>
}
