package com.welnemex.android.task.network

import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.toAccountType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.EnrichmentAccountBalances

internal class EnrichmentAccountBalancesDeserializer : JsonNodeDeserializer<EnrichmentAccountBalances>(EnrichmentAccountBalances::class.java) {
    override fun deserialize(node: SafeJsonNode): EnrichmentAccountBalances {
        // Only id, fetchedDate, accountType and balance are read with required getters; the rest
        // use the optional getters. Some JSON keys differ from the field names: creditLimit fills
        // maxCreditLimit, and paymentDueAmount fills paymentDue.
        return EnrichmentAccountBalances(AccountEnrichment(
                accountId = node.getElement("id", AccountId::class.java),
                fetchedDate = node.getDateTime("fetchedDate"),
                accountType = node.getText("accountType").toAccountType(),
                accountSubType = node.getOptionalText("accountSubType"),
                currentBalance = node.getDecimalValue("balance"),
                availableBalance = node.getOptionalDecimalValue("availableBalance"),
                availableCredit = node.getOptionalDecimalValue("availableCredit"),
                maxCreditLimit = node.getOptionalDecimalValue("creditLimit"),
                paymentDueDate = node.getOptionalDate("paymentDueDate"),
                paymentDue = node.getOptionalDecimalValue("paymentDueAmount"),
                minimumPaymentDue = node.getOptionalDecimalValue("minimumPaymentDue"),
                interestRate = node.getOptionalDecimalValue("interestRate"),
                originationDate = node.getOptionalDateTime("originationDate"),
                principalAmount = node.getOptionalDecimalValue("principalAmount"),
                interestBalance = node.getOptionalDecimalValue("interestBalance"),
                payoffBalance =  node.getOptionalDecimalValue("payoffBalance")))
    }
}
