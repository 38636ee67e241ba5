package com.welnemex.android.ach

import com.welnemex.android.ach.model.AchEntitlements

/**
 * The boolean flags come from the nested entitlements object. The daily limit and the edit,
 * create, record and provider groups come from the top level.
 */
internal fun NetworkAchEntitlements.toDomain(): AchEntitlements = AchEntitlements(
    viewBatchList = entitlements.viewBatchList,
    viewBatchDetails = entitlements.viewBatchDetails,
    viewHistoryList = entitlements.viewHistoryList,
    viewHistoryDetails = entitlements.viewHistoryDetails,
    downloadBatch = entitlements.downloadBatch,
    createNewBatch = entitlements.createNewBatch,
    createNewRecord = entitlements.createNewRecord,
    initiate = entitlements.initiate,
    sameDay = entitlements.sameDay,
    importACH = entitlements.importACH,
    upload = entitlements.upload,
    recurring = entitlements.recurring,
    taxPayment = entitlements.taxPayment,
    requireAdditionalApproval = entitlements.requireAdditionalApproval,
    dailyLimit = dailyLimit.toBigDecimal(),
    editBatchEntitlements = editBatch.toDomain(),
    createBatchEntitlements = createBatch.toDomain(),
    editRecordEntitlements = editRecord.toDomain(),
    providerSpecificEntitlements = providerSpecific.toDomain()
)

/**
 * The edit mapping includes recurringSchedule. The create mapping below has no such field.
 */
internal fun NetworkAchEntitlements.EditBatch.toDomain(): AchEntitlements.EditBatchEntitlements = AchEntitlements.EditBatchEntitlements(
    batchName = batchName,
    companyName = companyName,
    companyId = companyId,
    secCode = secCode,
    entryDescription = entryDescription,
    discretionaryData = discretionaryData,
    recurringSchedule = recurringSchedule
)

internal fun NetworkAchEntitlements.CreateBatch.toDomain() = AchEntitlements.CreateBatchEntitlements(
    batchName = batchName,
    companyName = companyName,
    companyId = companyId,
    secCode = secCode,
    entryDescription = entryDescription,
    discretionaryData = discretionaryData
)

/**
 * This is a plain field-for-field copy. A field added on either side must be added here by hand.
 */
internal fun NetworkAchEntitlements.EditRecord.toDomain() = AchEntitlements.EditRecordEntitlements(
    name = name,
    recordId = recordId,
    addenda = addenda,
    routingNumber = routingNumber,
    accountType = accountType,
    accountNumber = accountNumber,
    amount = amount,
    transactionType = transactionType,
    hold = hold,
    preNote = preNote
)

/**
 * Only the restricted flag is carried over from provider-specific entitlements.
 */
internal fun NetworkAchEntitlements.ProviderSpecific.toDomain() = AchEntitlements.ProviderSpecificEntitlements(
    restricted = restricted
)
