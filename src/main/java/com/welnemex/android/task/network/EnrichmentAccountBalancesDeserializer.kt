/*
 * Reads a balance-enrichment JSON object into one AccountEnrichment and wraps it in
 * EnrichmentAccountBalances. Apart from type and subType, each field is read from a JSON key of
 * the same name. Money and rate values use decimal getters, and dates use date-time or date-only
 * getters.
 */
package com.welnemex.android.task.network

import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.toAccountType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.EnrichmentAccountBalances

internal class EnrichmentAccountBalancesDeserializer : JsonNodeDeserializer<EnrichmentAccountBalances>(EnrichmentAccountBalances::class.java) {
    /**
     * The id is decoded as an AccountId element, and the accountType text goes through
     * toAccountType. fetchedDate and originationDate are read as date-times, but paymentDueDate is
     * read with getOptionalDate, as a date only. The optional decimal and date getters fill the
     * optional fields, so a missing key does not stop the rest of the object from being built.
     */
    override fun deserialize(node: SafeJsonNode): EnrichmentAccountBalances {
        // Only id, fetchedDate, accountType and balance are read with required getters; the rest
        // use the optional getters. The JSON keys accountType and accountSubType fill type and
        // subType.
        return EnrichmentAccountBalances(AccountEnrichment(
                id = node.getElement("id", AccountId::class.java),
                fetchedDate = node.getDateTime("fetchedDate"),
                type = node.getText("accountType").toAccountType(),
                subType = node.getOptionalText("accountSubType"),
                balance = node.getDecimalValue("balance"),
                availableBalance = node.getOptionalDecimalValue("availableBalance"),
                availableCredit = node.getOptionalDecimalValue("availableCredit"),
                creditLimit = node.getOptionalDecimalValue("creditLimit"),
                paymentDueDate = node.getOptionalDate("paymentDueDate"),
                paymentDueAmount = node.getOptionalDecimalValue("paymentDueAmount"),
                minimumPaymentDue = node.getOptionalDecimalValue("minimumPaymentDue"),
                interestRate = node.getOptionalDecimalValue("interestRate"),
                originationDate = node.getOptionalDateTime("originationDate"),
                principalAmount = node.getOptionalDecimalValue("principalAmount"),
                interestBalance = node.getOptionalDecimalValue("interestBalance"),
                payoffBalance =  node.getOptionalDecimalValue("payoffBalance")))
    }
}
