/*
 * Holds just the fetched identity, balance, credit, payment and loan figures of an account, adding
 * nothing beyond AccountEnrichmentData; Option marks figures that may be absent, while id,
 * fetchedDate, type and balance are always present.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal

data class AccountEnrichment(
	override val id: AccountId,
	override val fetchedDate: Long,
	override val type: AccountType,
	override val subType: Option<String>,
	override val balance: BigDecimal,
	override val availableBalance: Option<BigDecimal>,
	override val availableCredit: Option<BigDecimal>,
	override val creditLimit: Option<BigDecimal>,
	override val paymentDueDate: Option<Long>,
	override val paymentDueAmount: Option<BigDecimal>,
	override val minimumPaymentDue: Option<BigDecimal>,
	override val interestRate: Option<BigDecimal>,
	override val originationDate: Option<Long>,
	override val principalAmount: Option<BigDecimal>,
	override val interestBalance: Option<BigDecimal>,
	override val payoffBalance: Option<BigDecimal>
) : AccountEnrichmentData
