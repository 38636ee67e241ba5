package com.welnemex.android.ach

import com.welnemex.android.ach.model.AchEntitlements

internal fun NetworkAchEntitlements.toDomain(): AchEntitlements = AchEntitlements(
    viewBatchListEnabled = entitlements.viewBatchList,
    viewBatchDetailsEnabled = entitlements.viewBatchDetails,
    viewHistoryListEnabled = entitlements.viewHistoryList,
    viewHistoryDetailsEnabled = entitlements.viewHistoryDetails,
    downloadBatchEnabled = entitlements.downloadBatch,
    createNewBatchEnabled = entitlements.createNewBatch,
    createNewRecordEnabled = entitlements.createNewRecord,
    initiateEnabled = entitlements.initiate,
    sameDayInitiateEnabled = entitlements.sameDay,
    importEnabled = entitlements.importACH,
    uploadEnabled = entitlements.upload,
    createRecurringBatchEnabled = entitlements.recurring,
    createTaxPaymentEnabled = entitlements.taxPayment,
    requireAdditionalApproval = entitlements.requireAdditionalApproval,
    dailyLimit = dailyLimit.toBigDecimal(),
    editBatchEntitlements = editBatch.toDomain(),
    createBatchEntitlements = createBatch.toDomain(),
    editRecordEntitlements = editRecord.toDomain(),
    providerSpecificEntitlements = providerSpecific.toDomain()
)

internal fun NetworkAchEntitlements.EditBatch.toDomain(): AchEntitlements.EditBatchEntitlements = AchEntitlements.EditBatchEntitlements(
    batchNameEditable = batchName,
    companyNameEditable = companyName,
    companyIdEditable = companyId,
    secCodeEditable = secCode,
    entryDescriptionEditable = entryDescription,
    discretionaryDataEditable = discretionaryData,
    recurringScheduleEditable = recurringSchedule
)

/**
 * Unlike EditBatch, the create-batch group has no recurringSchedule field.
 */
internal fun NetworkAchEntitlements.CreateBatch.toDomain() = AchEntitlements.CreateBatchEntitlements(
    batchNameEditable = batchName,
    companyNameEditable = companyName,
    companyIdEditable = companyId,
    secCodeEditable = secCode,
    entryDescriptionEditable = entryDescription,
    discretionaryDataEditable = discretionaryData
)

internal fun NetworkAchEntitlements.EditRecord.toDomain() = AchEntitlements.EditRecordEntitlements(
    nameEditable = name,
    recordIdEditable = recordId,
    addendaEditable = addenda,
    routingNumberEditable = routingNumber,
    accountTypeEditable = accountType,
    accountNumberEditable = accountNumber,
    amountEditable = amount,
    transactionTypeEditable = transactionType,
    holdEditable = hold,
    preNoteEditable = preNote
)

internal fun NetworkAchEntitlements.ProviderSpecific.toDomain() = AchEntitlements.ProviderSpecificEntitlements(
    editRestrictedBatchEnabled = restricted
)
