/*
 * Converts an ACH entitlements model to and from one flat database row. It flattens the model's
 * top-level flags, its daily limit and four nested groups into columns of AchEntitlementsTable,
 * and rebuilds the same nested shape when reading. The two functions are mirror images: the same
 * column feeds the same property on each side. Adding or renaming a property means changing both
 * functions and the table together, or a written value will not come back on read. The row key is
 * written but never read back, so it is not part of the model.
 */
package com.welnemex.android.database.ach

import android.content.ContentValues
import android.database.Cursor
import androidx.core.content.contentValuesOf
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getString

/**
 * Every call writes the same constant ID, so all entitlements share one key no matter what the
 * model holds. Flags go in as Booleans, which the Android SQLite binding stores as integers 1 and
 * 0. The daily limit is stored as text from toPlainString rather than as a floating-point column,
 * which keeps the exact decimal digits and scale and avoids exponent notation. For example, a
 * limit built as BigDecimal("1E+3") is written as "1000" rather than "1E+3". Nested groups are
 * spread into prefixed columns, and the create-batch group has no recurring-schedule column,
 * unlike the edit-batch group.
 */
fun AchEntitlements.toContentValues(): ContentValues = contentValuesOf(
    AchEntitlementsTable.ID.columnName to "entitlements",
    AchEntitlementsTable.VIEW_BATCH_LIST_ENABLED.columnName to viewBatchListEnabled,
    AchEntitlementsTable.VIEW_BATCH_DETAILS_ENABLED.columnName to viewBatchDetailsEnabled,
    AchEntitlementsTable.VIEW_HISTORY_LIST_ENABLED.columnName to viewHistoryListEnabled,
    AchEntitlementsTable.VIEW_HISTORY_DETAILS_ENABLED.columnName to viewHistoryDetailsEnabled,
    AchEntitlementsTable.DOWNLOAD_BATCH_ENABLED.columnName to downloadBatchEnabled,
    AchEntitlementsTable.CREATE_NEW_BATCH_ENABLED.columnName to createNewBatchEnabled,
    AchEntitlementsTable.CREATE_NEW_RECORD_ENABLED.columnName to createNewRecordEnabled,
    AchEntitlementsTable.INITIATE_ENABLED.columnName to initiateEnabled,
    AchEntitlementsTable.SAME_DAY_INITIATE_ENABLED.columnName to sameDayInitiateEnabled,
    AchEntitlementsTable.IMPORT_ENABLED.columnName to importEnabled,
    AchEntitlementsTable.UPLOAD_ENABLED.columnName to uploadEnabled,
    AchEntitlementsTable.CREATE_RECURRING_BATCH_ENABLED.columnName to createRecurringBatchEnabled,
    AchEntitlementsTable.CREATE_TAX_PAYMENT_ENABLED.columnName to createTaxPaymentEnabled,
    AchEntitlementsTable.REQUIRE_ADDITIONAL_APPROVAL.columnName to requireAdditionalApproval,
    AchEntitlementsTable.DAILY_LIMIT.columnName to dailyLimit.toPlainString(),
    AchEntitlementsTable.EDIT_BATCH_BATCH_NAME_EDITABLE.columnName to editBatchEntitlements.batchNameEditable,
    AchEntitlementsTable.EDIT_BATCH_COMPANY_NAME_EDITABLE.columnName to editBatchEntitlements.companyNameEditable,
    AchEntitlementsTable.EDIT_BATCH_COMPANY_ID_EDITABLE.columnName to editBatchEntitlements.companyIdEditable,
    AchEntitlementsTable.EDIT_BATCH_SEC_CODE_EDITABLE.columnName to editBatchEntitlements.secCodeEditable,
    AchEntitlementsTable.EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE.columnName to editBatchEntitlements.entryDescriptionEditable,
    AchEntitlementsTable.EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE.columnName to editBatchEntitlements.discretionaryDataEditable,
    AchEntitlementsTable.EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE.columnName to editBatchEntitlements.recurringScheduleEditable,
    AchEntitlementsTable.CREATE_BATCH_BATCH_NAME_EDITABLE.columnName to createBatchEntitlements.batchNameEditable,
    AchEntitlementsTable.CREATE_BATCH_COMPANY_NAME_EDITABLE.columnName to createBatchEntitlements.companyNameEditable,
    AchEntitlementsTable.CREATE_BATCH_COMPANY_ID_EDITABLE.columnName to createBatchEntitlements.companyIdEditable,
    AchEntitlementsTable.CREATE_BATCH_SEC_CODE_EDITABLE.columnName to createBatchEntitlements.secCodeEditable,
    AchEntitlementsTable.CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE.columnName to createBatchEntitlements.entryDescriptionEditable,
    AchEntitlementsTable.CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE.columnName to createBatchEntitlements.discretionaryDataEditable,
    AchEntitlementsTable.EDIT_RECORD_NAME_EDITABLE.columnName to editRecordEntitlements.nameEditable,
    AchEntitlementsTable.EDIT_RECORD_RECORD_ID_EDITABLE.columnName to editRecordEntitlements.recordIdEditable,
    AchEntitlementsTable.EDIT_RECORD_ADDENDA_EDITABLE.columnName to editRecordEntitlements.addendaEditable,
    AchEntitlementsTable.EDIT_RECORD_ROUTING_NUMBER_EDITABLE.columnName to editRecordEntitlements.routingNumberEditable,
    AchEntitlementsTable.EDIT_RECORD_ACCOUNT_TYPE_EDITABLE.columnName to editRecordEntitlements.accountTypeEditable,
    AchEntitlementsTable.EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE.columnName to editRecordEntitlements.accountNumberEditable,
    AchEntitlementsTable.EDIT_RECORD_AMOUNT_EDITABLE.columnName to editRecordEntitlements.amountEditable,
    AchEntitlementsTable.EDIT_RECORD_TRANSACTION_TYPE_EDITABLE.columnName to editRecordEntitlements.transactionTypeEditable,
    AchEntitlementsTable.EDIT_RECORD_HOLD_EDITABLE.columnName to editRecordEntitlements.holdEditable,
    AchEntitlementsTable.EDIT_RECORD_PRE_NOTE_EDITABLE.columnName to editRecordEntitlements.preNoteEditable,
    AchEntitlementsTable.PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED.columnName to providerSpecificEntitlements.editRestrictedBatchEnabled,
)

/**
 * Reads only the cursor's current row, so the caller must first move the cursor onto a valid row,
 * for example with moveToFirst; otherwise Cursor access throws. Each column is read through the
 * framework getBoolean and getString helpers keyed by table column, and the nested groups are
 * rebuilt with the same prefixes used when writing. The daily limit is parsed back with
 * toBigDecimal, so a stored "1000.50" comes back with scale 2 unchanged, while text that is not a
 * valid number throws NumberFormatException. The ID column is ignored here, and the
 * provider-specific group holds a single flag.
 */
fun Cursor.toAchEntitlements() = AchEntitlements(
    viewBatchListEnabled = getBoolean(AchEntitlementsTable.VIEW_BATCH_LIST_ENABLED),
    viewBatchDetailsEnabled = getBoolean(AchEntitlementsTable.VIEW_BATCH_DETAILS_ENABLED),
    viewHistoryListEnabled = getBoolean(AchEntitlementsTable.VIEW_HISTORY_LIST_ENABLED),
    viewHistoryDetailsEnabled = getBoolean(AchEntitlementsTable.VIEW_HISTORY_DETAILS_ENABLED),
    downloadBatchEnabled = getBoolean(AchEntitlementsTable.DOWNLOAD_BATCH_ENABLED),
    createNewBatchEnabled = getBoolean(AchEntitlementsTable.CREATE_NEW_BATCH_ENABLED),
    createNewRecordEnabled = getBoolean(AchEntitlementsTable.CREATE_NEW_RECORD_ENABLED),
    initiateEnabled = getBoolean(AchEntitlementsTable.INITIATE_ENABLED),
    sameDayInitiateEnabled = getBoolean(AchEntitlementsTable.SAME_DAY_INITIATE_ENABLED),
    importEnabled = getBoolean(AchEntitlementsTable.IMPORT_ENABLED),
    uploadEnabled = getBoolean(AchEntitlementsTable.UPLOAD_ENABLED),
    createRecurringBatchEnabled = getBoolean(AchEntitlementsTable.CREATE_RECURRING_BATCH_ENABLED),
    createTaxPaymentEnabled = getBoolean(AchEntitlementsTable.CREATE_TAX_PAYMENT_ENABLED),
    requireAdditionalApproval = getBoolean(AchEntitlementsTable.REQUIRE_ADDITIONAL_APPROVAL),
    dailyLimit = getString(AchEntitlementsTable.DAILY_LIMIT).toBigDecimal(),
    editBatchEntitlements = AchEntitlements.EditBatchEntitlements(
        batchNameEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_BATCH_NAME_EDITABLE),
        companyNameEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_COMPANY_NAME_EDITABLE),
        companyIdEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_COMPANY_ID_EDITABLE),
        secCodeEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_SEC_CODE_EDITABLE),
        entryDescriptionEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE),
        discretionaryDataEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE),
        recurringScheduleEditable = getBoolean(AchEntitlementsTable.EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE),
    ),
    createBatchEntitlements = AchEntitlements.CreateBatchEntitlements(
        batchNameEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_BATCH_NAME_EDITABLE),
        companyNameEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_COMPANY_NAME_EDITABLE),
        companyIdEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_COMPANY_ID_EDITABLE),
        secCodeEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_SEC_CODE_EDITABLE),
        entryDescriptionEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE),
        discretionaryDataEditable = getBoolean(AchEntitlementsTable.CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE),
    ),
    editRecordEntitlements = AchEntitlements.EditRecordEntitlements(
        nameEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_NAME_EDITABLE),
        recordIdEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_RECORD_ID_EDITABLE),
        addendaEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_ADDENDA_EDITABLE),
        routingNumberEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_ROUTING_NUMBER_EDITABLE),
        accountTypeEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_ACCOUNT_TYPE_EDITABLE),
        accountNumberEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE),
        amountEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_AMOUNT_EDITABLE),
        transactionTypeEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_TRANSACTION_TYPE_EDITABLE),
        holdEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_HOLD_EDITABLE),
        preNoteEditable = getBoolean(AchEntitlementsTable.EDIT_RECORD_PRE_NOTE_EDITABLE),
    ),
    providerSpecificEntitlements = AchEntitlements.ProviderSpecificEntitlements(
        editRestrictedBatchEnabled = getBoolean(AchEntitlementsTable.PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED)
    ),
)
