/*
 * Turns one account JSON object into an Account domain model, field by field, through the
 * SafeJsonNode accessors. Required fields use get* calls, and optional ones use getOptional*,
 * which yield arrow Option values. A few strings are mapped to enums through to* extension
 * functions, and the nested institution is converted to its domain form. The optional
 * availableBalanceCalculationIncludes object is read first, and its string amounts are turned into
 * Option<BigDecimal> near the end. Everything is then passed positionally to the Account
 * constructor.
 */
package com.welnemex.android.account.network

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.institution.network.NetworkInstitution
import com.welnemex.android.institution.network.toDomain
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import java.math.BigDecimal

/**
 * Handles the Account type, given to the base class as its target class; AccountApi's companion
 * lists an instance of it.
 */
class AccountDeserializer : JsonNodeDeserializer<Account>(Account::class.java) {

    override fun deserialize(node: SafeJsonNode): Account {
        // May be null when the response has no such object; the seven amounts further down fall
        // back to None in that case.
        val available: NetworkAvailableBalanceCalculationIncludes? =
            node.getNullableElement(
                "availableBalanceCalculationIncludes",
                NetworkAvailableBalanceCalculationIncludes::class.java
            )

        val id: AccountId = node.getElement("id", AccountId::class.java)
        val name: String = node.getText("name")
        val numbers: String = node.getText("numbers")
        val fetchedDate: Long = node.getDateTime("fetchedDate")
        val networkStatus: String = node.getText("status")
        // Status and type strings go through extension mappers, so how an unknown string is
        // handled is up to toAccountAggregationStatus, toAccountStatus and toAccountType.
        val status: AccountAggregationStatus = networkStatus.toAccountAggregationStatus()
        val networkAccountStatus: String = node.getText("accountStatus")
        val accountStatus: AccountStatus = networkAccountStatus.toAccountStatus()
        val closedAccountAvailableUntil: Option<Long> = node.getOptionalDate("closedAccountAvailableUntil")
        val accountHolderName: Option<String> = node.getOptionalText("accountHolderName")
        val networkAccountType: String = node.getText("accountType")
        val accountType: AccountType = networkAccountType.toAccountType()
        val accountSubType: Option<String> = node.getOptionalText("accountSubType")
        val canCreatePayments = node.getBoolean("canCreatePayments")
        val canTransferFrom = node.getBoolean("canTransferFrom")
        val hasRewards = node.getBoolean("hasRewards")
        val networkInstitution: NetworkInstitution = node.getElement("institution", NetworkInstitution::class.java)
        val institution = networkInstitution.toDomain()
        // The wire field says whether the account is hidden, and the model keeps the inverse, so
        // "hidden": true gives isVisible false.
        val isVisible = !node.getBoolean("hidden")
        val contributesToAggregateTotals = node.getBoolean("contributesToAggregateTotals")
        val lowFundsAlertEnabled = node.getBoolean("lowFundsAlertEnabled")
        val lowFundsAlertThreshold: BigDecimal = node.getDecimalValue("lowFundsAlertThreshold")
        val sortIndex: Option<Int> = node.getOptionalInt("sortIndex")
        // A missing favorited field counts as not favorited: None gives false, and Some(true)
        // gives true.
        val isFavorited: Boolean = when (val favoritedNullable: Option<Boolean> =
            node.getOptionalBoolean("favorited")) {
            is None -> false
            is Some -> favoritedNullable.value
        }
        val balance: BigDecimal = node.getDecimalValue("balance")
        val availableBalance: Option<BigDecimal> = node.getOptionalDecimalValue("availableBalance")
        val availableCredit: Option<BigDecimal> = node.getOptionalDecimalValue("availableCredit")
        val creditLimit: Option<BigDecimal> = node.getOptionalDecimalValue("creditLimit")
        val paymentDueDate: Option<Long> = node.getOptionalDate("paymentDueDate")
        val paymentDueAmount: Option<BigDecimal> = node.getOptionalDecimalValue("paymentDueAmount")
        val minimumPaymentDue: Option<BigDecimal> = node.getOptionalDecimalValue("minimumPaymentDue")
        val interestRate: Option<BigDecimal> = node.getOptionalDecimalValue("interestRate")
        val originationDate: Option<Long> = node.getOptionalDate("originationDate")
        val principalAmount: Option<BigDecimal> = node.getOptionalDecimalValue("principalAmount")
        val interestBalance: Option<BigDecimal> = node.getOptionalDecimalValue("interestBalance")
        val payoffBalance: Option<BigDecimal> = node.getOptionalDecimalValue("payoffBalance")
        // Keeps the formattedMetaData subtree as raw JSON text rather than a model;
        // AccountMetaDataDeserializer.deserialize(String) can parse such text into
        // AccountMetaData.
        val formattedMetaData = node.get("formattedMetaData").toString()
        val regD = node.getElement("regD", RegDConfiguration::class.java)

        // Each amount arrives as a string. An absent object or a null field gives None; otherwise
        // the BigDecimal string constructor parses it, so "12.50" becomes Some(12.50), and text
        // that is not a number throws NumberFormatException out of deserialize.
        val holdAmountString: Option<String> = Option.fromNullable(available?.holdAmount)
        val holdAmount: Option<BigDecimal> = holdAmountString.map(::BigDecimal)
        val floatAmountString: Option<String> = Option.fromNullable(available?.floatAmount)
        val floatAmount: Option<BigDecimal> = floatAmountString.map(::BigDecimal)
        val accruedInterestString: Option<String> = Option.fromNullable(available?.accruedInterest)
        val accruedInterest: Option<BigDecimal> = accruedInterestString.map(::BigDecimal)
        val availableSweepAmountString: Option<String> =
            Option.fromNullable(available?.availableSweepAmount)
        val availableSweepAmount: Option<BigDecimal> = availableSweepAmountString.map(::BigDecimal)
        val overdraftProtectionAmountString: Option<String> =
            Option.fromNullable(available?.overdraftProtectionAmount)
        val overdraftProtectionAmount: Option<BigDecimal> = overdraftProtectionAmountString.map(::BigDecimal)
        val overdraftLimitString: Option<String> =
            Option.fromNullable(available?.overdraftLimit)
        val overdraftLimit: Option<BigDecimal> = overdraftLimitString.map(::BigDecimal)
        val bounceProtectionAmountString: Option<String> =
            Option.fromNullable(available?.bounceProtectionAmount)
        val bounceProtectionAmount: Option<BigDecimal> = bounceProtectionAmountString.map(::BigDecimal)

        // Arguments are positional and must follow Account's parameter order. Several neighbours
        // share a type, such as the Option<BigDecimal> amounts, so swapping two of them still
        // compiles but puts values in the wrong fields.
        return Account(
            id, name, numbers, fetchedDate,
            status, accountStatus, closedAccountAvailableUntil, accountHolderName, accountType,
            accountSubType,
            canCreatePayments, canTransferFrom, hasRewards, institution,
            isVisible, contributesToAggregateTotals,
            lowFundsAlertEnabled, lowFundsAlertThreshold,
            sortIndex, isFavorited, regD,
            balance, availableBalance, availableCredit, creditLimit,
            paymentDueDate, paymentDueAmount,
            minimumPaymentDue, interestRate, originationDate, principalAmount, interestBalance,
            payoffBalance, formattedMetaData,
            holdAmount, floatAmount, accruedInterest, availableSweepAmount, overdraftProtectionAmount,
            overdraftLimit, bounceProtectionAmount
        )
    }

}
