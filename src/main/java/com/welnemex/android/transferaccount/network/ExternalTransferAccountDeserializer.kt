/*
 * Builds an ExternalTransferAccount from a JSON node by reading each field in turn and converting
 * string codes through the mapping extensions in this package. Absent optional lists fall back to
 * empty lists. Unknown enum strings become NOT_RECOGNIZED_BY_CLIENT values instead of stopping the
 * read. Sync state is never taken from the JSON; it starts at fixed local values.
 */
package com.welnemex.android.transferaccount.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType

class ExternalTransferAccountDeserializer :
    JsonNodeDeserializer<ExternalTransferAccount>(ExternalTransferAccount::class.java) {

    override fun deserialize(node: SafeJsonNode): ExternalTransferAccount {
        val transferAccountId = node.getElement("id", TransferAccountId::class.java)
        val transferFromScheduleOptions = getTransferFromScheduleOptions(node)
        val transferToScheduleOptions   = getTransferToScheduleOptions(node)
        val transferTypes               = getAvailableTransferTypes(node)
        // An absent toTransferAccounts list yields an empty mutable list, so the account always
        // gets a list, possibly empty.
        val transferToAccounts          = when (val result = node.getOptionalElementList("toTransferAccounts", TransferAccountId::class.java)) {
            is None    -> mutableListOf<TransferAccountId>()
            is Some -> result.value
        }
        val name                        = node.getText("name")
        val maskedAccountNumber         = node.getText("maskedAccountNumber")
        // The raw text is handed to RoutingNumber.newInstance, so any checks on its form happen in
        // that factory.
        val routingNumber               = RoutingNumber.newInstance(node.getText("routingNumber"))

        // Unlike name and maskedAccountNumber, institutionName is read through the optional
        // accessor, so the payload may omit it.
        val institutionName = node.getOptionalText("institutionName")

        val routingNumberDisassociated       = node.getBoolean("routingNumberDisassociated")
        val externalTransferAccountType =
            getExternalTransferAccountType(node)
        // The two deposit-verification dates are read separately, and each may be absent on its
        // own.
        val depositVerificationDate          = node.getOptionalDate("depositVerificationDate")
        val depositVerificationInitiationDate = node.getOptionalDate("depositVerificationInitiationDate")
        val depositVerificationStatus        = getDepositVerificationStatus(node)
        val isActive                         =
            node.getBoolean("active")
        // syncStatus and lastFinishedSyncTimestamp are not read from the payload, so every account
        // built here starts as NONE with a timestamp of 0.
        val syncStatus                       = ExternalTransferAccountSyncStatus.NONE
        val lastFinishedSyncTimestamp        = 0L

        // The sixth argument is the literal false rather than a value read from the node, so every
        // account built here gets false in that position.
        return ExternalTransferAccount(transferAccountId,
                                      transferFromScheduleOptions,
                                      transferToScheduleOptions,
                                      transferTypes,
                                      transferToAccounts,
                                      false,
                                      name,
                                      maskedAccountNumber,
                                      routingNumber,
                                      institutionName,
                                      routingNumberDisassociated,
                                      externalTransferAccountType,
                                      depositVerificationDate,
                                      depositVerificationInitiationDate,
                                      depositVerificationStatus,
                                      isActive,
                                      syncStatus,
                                      lastFinishedSyncTimestamp)
    }

    /**
     * Matching is exact and case-sensitive: "Checking" maps to CHECKING, while "checking" or any
     * other text falls to NOT_RECOGNIZED_BY_CLIENT.
     */
    private fun getExternalTransferAccountType(node: SafeJsonNode) =
        node.getText("externalTransferAccountType").toExternalTransferAccountType()

    private fun getDepositVerificationStatus(node: SafeJsonNode): DepositVerificationStatus {
        return node.getText("depositVerificationStatus").toDepositVerificationStatus()
    }

    /**
     * Each string is mapped one to one, keeping length and order. For example, ["RegularPayment",
     * "Wire"] becomes [REGULAR_PAYMENT, NOT_RECOGNIZED_BY_CLIENT], and a missing field gives an
     * empty list.
     */
    private fun getAvailableTransferTypes(node: SafeJsonNode) : List<TransferType> {
        return when(val result = node.getOptionalElementList("availableTransferTypes", String::class.java)) {
            is None -> emptyList()
            is Some<List<String>> -> result.value.map { it.toTransferType() }
        }
    }

    private fun getTransferFromScheduleOptions(node: SafeJsonNode): List<TransferScheduleOption> =
        getTransferScheduleOptions(node, "availableTransferFromScheduleOptions")

    private fun getTransferToScheduleOptions(node: SafeJsonNode): List<TransferScheduleOption> =
        getTransferScheduleOptions(node, "availableTransferToScheduleOptions")

    /**
     * Shared by the from and to getters, which differ only in the field name. For example,
     * ["Immediate", "Later"] yields [IMMEDIATE, NOT_RECOGNIZED_BY_CLIENT], and an absent field
     * yields an empty list.
     */
    private fun getTransferScheduleOptions(node: SafeJsonNode,
                                           field: String): List<TransferScheduleOption> {
        return when (val result = node.getOptionalElementList(field, String::class.java)) {
            is None -> emptyList()
            is Some<List<String>> -> result.value.map { it.toTransferScheduleOption() }
        }
    }
}
