/*
 * Builds a domain TransactionEnrichment from a SafeJsonNode, reading required fields with getText
 * and optional ones as Options. The type and pending-status strings pass through domain mapper
 * extensions, and the date string is parsed by DateUtil. A nested merchant node is deserialized as
 * a NetworkMerchant, mapped to the domain and wrapped in an Option. The display name is handled
 * separately so that a missing key and a present key with no text remain distinct.
 */
package com.welnemex.android.transaction.network

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.network.NetworkMerchant
import com.welnemex.android.merchant.network.mappers.toDomain
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionEnrichmentDisplayName
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.network.mappers.pendingStatusToDomain
import com.welnemex.android.transaction.network.mappers.transactionTypeToDomain
import com.welnemex.android.utils.DateUtil

internal class TransactionEnrichmentDeserializer :
    JsonNodeDeserializer<TransactionEnrichment>(TransactionEnrichment::class.java) {
    /**
     * The JSON key userImageIds fills userImageWelnemexIds, and displayName comes from
     * extractDisplayName; every other field is read from the JSON key of the same name.
     */
    override fun deserialize(node: SafeJsonNode): TransactionEnrichment =
        TransactionEnrichment(
            id = TransactionId(node.getText("id")),
            tags = node.getElementList("tags", String::class.java),
            amount = node.getDecimalValue("amount"),
            memo = node.getOptionalText("memo"),
            type = node.getText("type").transactionTypeToDomain(),
            checkNumber = node.getOptionalText("checkNumber"),
            currency = node.getOptionalText("currency"),
            notes = node.getOptionalText("notes"),
            accountId = AccountId(node.getText("accountId")),
            filteredMemo = node.getOptionalText("filteredMemo"),
            displayName = extractDisplayName(node),
            displayCity = node.getOptionalText("displayCity"),
            displayState = node.getOptionalText("displayState"),
            date = DateUtil.getDateFromString(node.getText("date")),
            pendingStatus = node.getText("pendingStatus").pendingStatusToDomain(),
            merchant = node
                .getNullableElement("merchant", NetworkMerchant::class.java)
                ?.toDomain()
                .toOption(),
            userImageWelnemexIds = node.getElementList("userImageIds", String::class.java),
            runningBalance = node.getOptionalDecimalValue("runningBalance"),
            sequence = node.getOptionalLong("sequence"),
        )

    /**
     * Gives one of three outcomes: a missing key gives Absent, a present key for which
     * getOptionalText returns None gives Empty, and otherwise the text is wrapped in NonEmpty. For
     * example, {"displayName": "Cafe"} becomes NonEmpty("Cafe").
     */
    private fun extractDisplayName(node: SafeJsonNode): TransactionEnrichmentDisplayName =
        if (!node.hasMember("displayName"))
            /**
             * This case is tested first so that only nodes that have the key reach the split
             * between Empty and NonEmpty.
             */
            TransactionEnrichmentDisplayName.Absent
        else
            when (val displayName = node.getOptionalText("displayName")) {
                is None -> TransactionEnrichmentDisplayName.Empty
                is Some -> TransactionEnrichmentDisplayName.NonEmpty(displayName.value)
            }
}
