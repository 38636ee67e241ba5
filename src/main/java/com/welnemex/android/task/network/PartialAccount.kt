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
 * Minimal account shape read from the accounts list: only id, name, numbers and institution.
 */
public data class PartialAccount(
        public val id: String,
        public val name: String,
        public val numbers: String,
        public val institution: NetworkInstitution) {
    /**
     * Builds a full Account from the four known fields. Every other field gets a placeholder:
     * fetchedDate 0, UNKNOWN status and type, zero amounts, empty options and false flags.
     */
    public fun toAccountWithDefaults(): Account {
        // aggregationStatus is NORMAL rather than an unknown value. regDConfiguration is
        // RegDConfiguration(false, null), and source is the empty JSON object text "{}".
        return Account(
                id = AccountId(id),
                name = name,
                numbers = numbers,
                fetchedDate = 0L,
                aggregationStatus = AccountAggregationStatus.NORMAL,
                status = AccountStatus.UNKNOWN,
                statusAsOf = none(),
                note = none(),
                accountType = AccountType.UNKNOWN,
                subtype = none(),
                isImage = false,
                isReadOnly = false,
                isExcludedFromTotals = false,
                institution = Institution(
                        id = InstitutionId(institution.id),
                        name = institution.name),
                productStatusLastFetchedSucceeded = false,
                viewable = false,
                isHidden = false,
                interestYearToDate = BigDecimal.ZERO,
                balance = none(),
                isClosed = false,
                minimumBalance = BigDecimal.ZERO,
                availableBalance = none(),
                availableCreditLimit = none(),
                creditLimit = none(),
                paymentDue = none(),
                paymentDueDate = none(),
                minimumPaymentDue = none(),
                originationDate = none(),
                initialPrincipalAmount = none(),
                currentPayoffAmount = none(),
                totalUnpaidInterestAmount = none(),
                institutionId = none(),
                regDConfiguration = RegDConfiguration(false, null),
                soonestExternalTransferDate = none(),
                externalTransfersLimit = none(),
                source = "{}",
                paymentType = none(),
                apr = none(),
                lastPaymentDate = none(),
                paymentDay = none(),
                routingNumberStrategy = none())
    }

    /**
     * Only the institution id and name are carried, and both feed Institution in
     * toAccountWithDefaults.
     */
    public data class NetworkInstitution(
            public val id: String,
            public val name: String)
}
