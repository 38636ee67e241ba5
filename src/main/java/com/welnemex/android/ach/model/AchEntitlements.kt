/*
 * Immutable value types recording which ACH actions and fields are permitted, plus a daily amount
 * limit. One top-level data class holds action flags and nests four grouped flag sets; there is no
 * logic beyond Kotlin's generated equals, hashCode and copy.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

/**
 * All properties are required and non-null; nothing checks the sign of dailyLimit. Data-class
 * equality uses BigDecimal.equals, so limits of 100 and 100.00 make unequal instances.
 */
data class AchEntitlements(
    val viewBatchListEnabled: Boolean,
    val viewBatchDetailsEnabled: Boolean,
    val viewHistoryListEnabled: Boolean,
    val viewHistoryDetailsEnabled: Boolean,
    val downloadBatchEnabled: Boolean,
    val createNewBatchEnabled: Boolean,
    val createNewRecordEnabled: Boolean,
    val initiateEnabled: Boolean,
    val sameDayInitiateEnabled: Boolean,
    val importEnabled: Boolean,
    val uploadEnabled: Boolean,
    val createRecurringBatchEnabled: Boolean,
    val createTaxPaymentEnabled: Boolean,
    val requireAdditionalApproval: Boolean,

    val dailyLimit: BigDecimal,

    val editBatchEntitlements: EditBatchEntitlements,
    val createBatchEntitlements: CreateBatchEntitlements,
    val editRecordEntitlements: EditRecordEntitlements,
    val providerSpecificEntitlements: ProviderSpecificEntitlements,

    ) {
    /**
     * Per-field edit permissions for an existing batch.
     */
    data class EditBatchEntitlements(
        val batchNameEditable: Boolean,
        val companyNameEditable: Boolean,
        val companyIdEditable: Boolean,
        val secCodeEditable: Boolean,
        val entryDescriptionEditable: Boolean,
        val discretionaryDataEditable: Boolean,
        val recurringScheduleEditable: Boolean,
    )

    /**
     * Has the same flags as EditBatchEntitlements except recurringScheduleEditable; as a separate
     * type, its instances never equal EditBatchEntitlements ones.
     */
    data class CreateBatchEntitlements(
        val batchNameEditable: Boolean,
        val companyNameEditable: Boolean,
        val companyIdEditable: Boolean,
        val secCodeEditable: Boolean,
        val entryDescriptionEditable: Boolean,
        val discretionaryDataEditable: Boolean,
    )

    /**
     * Per-field edit permissions for a single record.
     */
    data class EditRecordEntitlements(
        val nameEditable: Boolean,
        val recordIdEditable: Boolean,
        val addendaEditable: Boolean,
        val routingNumberEditable: Boolean,
        val accountTypeEditable: Boolean,
        val accountNumberEditable: Boolean,
        val amountEditable: Boolean,
        val transactionTypeEditable: Boolean,
        val holdEditable: Boolean,
        val preNoteEditable: Boolean,
    )

    /**
     * Wraps a single flag as its own nested group.
     */
    data class ProviderSpecificEntitlements(
        val editRestrictedBatchEnabled: Boolean,
    )
}
