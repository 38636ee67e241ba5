/*
 * Holds ACH permission flags decoded with kotlinx.serialization: feature entitlements, per-field
 * flags for editing batches, creating batches and editing records, and a daily limit kept as text.
 * Every property except providerSpecific lacks a default, so a payload missing any of them fails
 * to decode.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * Each nested flag group is its own serializable class, so it maps to a separate JSON object under
 * the matching key.
 */
@Serializable
data class NetworkAchEntitlements(
    val entitlements: Entitlements,
    val editBatch: EditBatch,
    val createBatch: CreateBatch,
    val editRecord: EditRecord,
    val dailyLimit: String,
    val providerSpecific: ProviderSpecific = ProviderSpecific(),
) {
    @Serializable
    data class Entitlements(
        val viewBatchList: Boolean,
        val viewBatchDetails: Boolean,
        val viewHistoryList: Boolean,
        val viewHistoryDetails: Boolean,
        val downloadBatch: Boolean,
        val createNewBatch: Boolean,
        val createNewRecord: Boolean,
        val initiate: Boolean,
        val sameDay: Boolean,
        val importACH: Boolean,
        val upload: Boolean,
        val recurring: Boolean,
        val requireAdditionalApproval: Boolean,
        val taxPayment: Boolean,
    )

    @Serializable
    data class EditBatch(
        val batchName: Boolean,
        val companyName: Boolean,
        val companyId: Boolean,
        val secCode: Boolean,
        val entryDescription: Boolean,
        val discretionaryData: Boolean,
        val recurringSchedule: Boolean,
    )

    /**
     * Same flags as EditBatch except recurringSchedule, which has no counterpart here.
     */
    @Serializable
    data class CreateBatch(
        val batchName: Boolean,
        val companyName: Boolean,
        val companyId: Boolean,
        val secCode: Boolean,
        val entryDescription: Boolean,
        val discretionaryData: Boolean,
    )

    @Serializable
    data class EditRecord(
        val name: Boolean,
        val recordId: Boolean,
        val addenda: Boolean,
        val routingNumber: Boolean,
        val accountType: Boolean,
        val accountNumber: Boolean,
        val amount: Boolean,
        val transactionType: Boolean,
        val hold: Boolean,
        val preNote: Boolean,
    )

    /**
     * When the payload omits this object or its restricted key, the defaults give restricted =
     * false.
     */
    @Serializable
    data class ProviderSpecific(
        val restricted: Boolean = false
    )
}
