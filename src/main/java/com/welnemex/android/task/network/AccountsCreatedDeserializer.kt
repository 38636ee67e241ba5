/*
 * Turns an accounts-created JSON object into AccountsCreated: each entry in its "accounts" array
 * is read as a PartialAccount and expanded into a full Account with default values.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.AccountsCreated

internal class AccountsCreatedDeserializer : JsonNodeDeserializer<AccountsCreated>(AccountsCreated::class.java) {
    override fun deserialize(node: SafeJsonNode): AccountsCreated {
        val accountList = node.getElementList("accounts", PartialAccount::class.java)
                .map { partialAccount -> partialAccount.toAccountWithDefaults() }
        return AccountsCreated(accountList)
    }
}
