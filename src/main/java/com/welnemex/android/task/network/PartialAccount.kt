/*
 * Holds the reduced account shape carried by an accounts-created event (id, name, numbers, and the
 * institution's id and name) and expands it into a full Account. Every field the event lacks gets
 * a fixed placeholder: zero amounts, false flags, UNKNOWN type and status, and none() for optional
 * values.
 */
package com.welnemex.android.task.network

import arrow.core.none
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import java.math.BigDecimal

/**
 * All values here are plain strings; toAccountWithDefaults wraps id in AccountId and
 * institution.id in InstitutionId.
 */
public data class PartialAccount(
        public val id: String,
        public val name: String,
        public val numbers: String,
        public val institution: NetworkInstitution) {
    /**
     * Has no state and builds a new Account from this object's four fields on each call. For
     * example, PartialAccount("a1", "Checking", "1234", NetworkInstitution("i7", "Bank")) gives an
     * Account with id AccountId("a1"), fetchedDate 0L, balance and lowFundsAlertThreshold
     * BigDecimal.ZERO, showInApp false, and Institution(InstitutionId("i7"), "Bank").
     */
    public fun toAccountWithDefaults(): Account {
        // aggregationStatus is NORMAL rather than an unknown value. regDConfiguration is
        // RegDConfiguration(false, null), and formattedMetaData is the empty JSON object text "{}".
        return Account(
                id = AccountId(id),
                name = name,
                numbers = numbers,
                fetchedDate = 0L,
                aggregationStatus = AccountAggregationStatus.NORMAL,
                accountStatus = AccountStatus.UNKNOWN,
                availableUntilDate = none(),
                accountHolderName = none(),
                type = AccountType.UNKNOWN,
                subType = none(),
                canCreatePayments = false,
                canTransferFrom = false,
                hasRewards = false,
                institution = Institution(
                        id = InstitutionId(institution.id),
                        name = institution.name),
                showInApp = false,
                showBalanceAndActivity = false,
                lowFundsAlertEnabled = false,
                lowFundsAlertThreshold = BigDecimal.ZERO,
                sortIndex = none(),
                favorite = false,
                regDConfiguration = RegDConfiguration(false, null),
                balance = BigDecimal.ZERO,
                availableBalance = none(),
                availableCredit = none(),
                creditLimit = none(),
                paymentDueDate = none(),
                paymentDueAmount = none(),
                minimumPaymentDue = none(),
                interestRate = none(),
                originationDate = none(),
                principalAmount = none(),
                interestBalance = none(),
                payoffBalance = none(),
                formattedMetaData = "{}",
                holdAmount = none(),
                floatAmount = none(),
                accruedInterest = none(),
                availableSweepAmount = none(),
                overdraftProtectionAmount = none(),
                overdraftLimit = none(),
                bounceProtectionAmount = none())
    }

    /**
     * Only the institution's id and name are carried, and they become the Institution's id and
     * name.
     */
    public data class NetworkInstitution(
            public val id: String,
            public val name: String)
}
