/*
 * Models a fully described account, with display and alert settings, statuses, institution and
 * balance figures. The id, type, timestamp and financial fields override AccountEnrichmentData, so
 * they can be read the same way as on AccountEnrichment. Metadata arrives as a formatted string
 * and is parsed into metaData when the object is built, and an extension decides whether the
 * account is shown.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import com.welnemex.android.account.network.AccountMetaDataDeserializer
import com.welnemex.android.institution.model.Institution
import java.math.BigDecimal

data class Account(
    override val id: AccountId,
    val name: String,
    val numbers: String,
    override val fetchedDate: Long,
    val aggregationStatus: AccountAggregationStatus,
    val accountStatus: AccountStatus,
    val availableUntilDate: Option<Long>,
    val accountHolderName: Option<String>,
    override val type: AccountType,
    override val subType: Option<String>,
    val canCreatePayments: Boolean,
    val canTransferFrom: Boolean,
    val hasRewards: Boolean,
    val institution: Institution,
    val showInApp: Boolean,
    val showBalanceAndActivity: Boolean,
    val lowFundsAlertEnabled: Boolean,
    val lowFundsAlertThreshold: BigDecimal,
    val sortIndex: Option<Int>,
    val favorite: Boolean,
    val regDConfiguration: RegDConfiguration,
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
    override val payoffBalance: Option<BigDecimal>,
    @JvmField val formattedMetaData: String,
    val holdAmount: Option<BigDecimal>,
    val floatAmount: Option<BigDecimal>,
    val accruedInterest: Option<BigDecimal>,
    val availableSweepAmount: Option<BigDecimal>,
    val overdraftProtectionAmount: Option<BigDecimal>,
    val overdraftLimit: Option<BigDecimal>,
    val bounceProtectionAmount: Option<BigDecimal>
) : AccountEnrichmentData {

    // This is built from formattedMetaData on every construction, including data-class copy, and
    // stays out of equals, hashCode and toString; the transient backing field is skipped by JVM
    // serialization.
    @Transient
    val metaData: AccountMetaData = AccountMetaDataDeserializer.deserialize(formattedMetaData)

}

/**
 * All three must hold, so an account with showInApp and showBalanceAndActivity both true but type
 * BILL_PAY still yields false.
 */
@get:Suppress("BooleanMethodIsAlwaysInverted")
val Account.isEnabledDisplayAccount: Boolean
	get() = showInApp && showBalanceAndActivity && type != AccountType.BILL_PAY
