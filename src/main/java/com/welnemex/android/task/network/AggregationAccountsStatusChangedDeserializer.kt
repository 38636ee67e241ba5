/*
 * Builds AggregationAccountsStatusChanged from a JSON object with an "accountIds" array and a
 * single "status" string, so one status covers every listed id.
 */
package com.welnemex.android.task.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.toAccountAggregationStatus
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.AggregationAccountsStatusChanged

internal class AggregationAccountsStatusChangedDeserializer : JsonNodeDeserializer<AggregationAccountsStatusChanged>(AggregationAccountsStatusChanged::class.java) {
    override fun deserialize(node: SafeJsonNode): AggregationAccountsStatusChanged {
        // The status text is mapped by toAccountAggregationStatus, while each id is decoded as an
        // AccountId element rather than kept as raw text.
        return AggregationAccountsStatusChanged(
                node.getElementList("accountIds", AccountId::class.java),
                node.getText("status").toAccountAggregationStatus())
    }
}
