/*
 * Describes the SQLite table that stores ACH entitlements: a text id, a text daily limit, and
 * integer flags for view, create, initiate and per-field edit permissions. The companion object
 * holds one column descriptor per column, and both getColumns and the version 191 migration use
 * those descriptors, so the column names come from one place. upgradeDatabase is given one target
 * version per call and changes the schema only for 189 (rebuild the table) and 191 (add four flag
 * columns). The scheduler provider is only passed on to the DatabaseTable base class.
 */
package com.welnemex.android.database.ach

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AchEntitlementsTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    /**
     * This name is interpolated as $name into every SQL string in upgradeDatabase, so changing it
     * changes which table the migrations drop, create and alter.
     */
    override fun getName(): String = "achEntitlements"

    /**
     * The array holds all 40 descriptors, including the four that only the version 191 step adds,
     * so it matches the stored table only after both migration steps have run.
     */
    override fun getColumns() = arrayOf(
            ID,
            VIEW_BATCH_LIST_ENABLED,
            VIEW_BATCH_DETAILS_ENABLED,
            VIEW_HISTORY_LIST_ENABLED,
            VIEW_HISTORY_DETAILS_ENABLED,
            DOWNLOAD_BATCH_ENABLED,
            CREATE_NEW_BATCH_ENABLED,
            CREATE_NEW_RECORD_ENABLED,
            INITIATE_ENABLED,
            SAME_DAY_INITIATE_ENABLED,
            IMPORT_ENABLED,
            UPLOAD_ENABLED,
            CREATE_RECURRING_BATCH_ENABLED,
            CREATE_TAX_PAYMENT_ENABLED,
            REQUIRE_ADDITIONAL_APPROVAL,
            DAILY_LIMIT,
            EDIT_BATCH_BATCH_NAME_EDITABLE,
            EDIT_BATCH_COMPANY_NAME_EDITABLE,
            EDIT_BATCH_COMPANY_ID_EDITABLE,
            EDIT_BATCH_SEC_CODE_EDITABLE,
            EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE,
            EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE,
            EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE,
            CREATE_BATCH_BATCH_NAME_EDITABLE,
            CREATE_BATCH_COMPANY_NAME_EDITABLE,
            CREATE_BATCH_COMPANY_ID_EDITABLE,
            CREATE_BATCH_SEC_CODE_EDITABLE,
            CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE,
            CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE,
            EDIT_RECORD_NAME_EDITABLE,
            EDIT_RECORD_RECORD_ID_EDITABLE,
            EDIT_RECORD_ADDENDA_EDITABLE,
            EDIT_RECORD_ROUTING_NUMBER_EDITABLE,
            EDIT_RECORD_ACCOUNT_TYPE_EDITABLE,
            EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE,
            EDIT_RECORD_AMOUNT_EDITABLE,
            EDIT_RECORD_TRANSACTION_TYPE_EDITABLE,
            EDIT_RECORD_HOLD_EDITABLE,
            EDIT_RECORD_PRE_NOTE_EDITABLE,
            PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED
    )

    /**
     * Only 189 and 191 match the when; any other version falls through and leaves the table
     * untouched. The 191 step alters the table that 189 creates, so 189 has to run first.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            189 -> {
                // IF EXISTS keeps the drop from failing on a database that has no such table yet;
                // when the table does exist, all stored entitlement rows are discarded here.
                database.execSQL("DROP TABLE IF EXISTS $name")
                // The column names in this literal are typed by hand and must match the companion
                // descriptors. It creates 36 columns, leaving out editBatchBatchNameEditable,
                // editBatchRecurringScheduleEditable, createBatchBatchNameEditable and
                // editRecordAccountNumberEditable, which the 191 step adds.
                database.execSQL("CREATE TABLE $name (id text, viewBatchListEnabled integer, viewBatchDetailsEnabled integer, viewHistoryListEnabled integer, viewHistoryDetailsEnabled integer, downloadBatchEnabled integer, createNewBatchEnabled integer, createNewRecordEnabled integer, initiateEnabled integer, sameDayInitiateEnabled integer, importEnabled integer, uploadEnabled integer, createRecurringBatchEnabled integer, createTaxPaymentEnabled integer, requireAdditionalApproval integer, dailyLimit text, editBatchCompanyNameEditable integer, editBatchCompanyIdEditable integer, editBatchSecCodeEditable integer, editBatchEntryDescriptionEditable integer, editBatchDiscretionaryDataEditable integer, createBatchCompanyNameEditable integer, createBatchCompanyIdEditable integer, createBatchSecCodeEditable integer, createBatchEntryDescriptionEditable integer, createBatchDiscretionaryDataEditable integer, editRecordNameEditable integer, editRecordRecordIdEditable integer, editRecordAddendaEditable integer, editRecordRoutingNumberEditable integer, editRecordAccountTypeEditable integer, editRecordAmountEditable integer, editRecordTransactionTypeEditable integer, editRecordHoldEditable integer, editRecordPreNoteEditable integer, providerSpecificEditRestrictedEnabled integer);")
            }
            191 -> {
                // Each added descriptor reuses the companion constant's name, so the migrated
                // column and the column in getColumns cannot drift apart. The extra "0" argument
                // is the one thing these descriptors carry beyond the name and type that the
                // companion versions set.
                addColumn(database, DatabaseColumn(
                        EDIT_BATCH_BATCH_NAME_EDITABLE.name,
                        DatabaseColumnType.INTEGER,
                        "0"
                ))
                // Adds the recurring schedule flag for batch editing, with the same INTEGER type
                // and "0" argument as the other three columns in this step.
                addColumn(database, DatabaseColumn(
                        EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE.name,
                        DatabaseColumnType.INTEGER,
                        "0"
                ))
                // Adds the batch name flag for batch creation. Its edit-batch counterpart was
                // added two calls earlier in this same step.
                addColumn(database, DatabaseColumn(
                        CREATE_BATCH_BATCH_NAME_EDITABLE.name,
                        DatabaseColumnType.INTEGER,
                        "0"
                ))
                // Adds the account number flag for record editing. After this call the stored
                // table has the same 40 columns that getColumns returns.
                addColumn(database, DatabaseColumn(
                        EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE.name,
                        DatabaseColumnType.INTEGER,
                        "0"
                ))
            }
        }
    }

    /**
     * These shared descriptors are the single source of column names for getColumns and the 191
     * migration. The 189 CREATE TABLE string repeats the names as plain text and must be kept in
     * step with them by hand.
     */
    companion object {
        /**
         * id uses the STRING type and is created as a text column in the 189 step.
         */
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING)
        val VIEW_BATCH_LIST_ENABLED = DatabaseColumn("viewBatchListEnabled", DatabaseColumnType.INTEGER)
        val VIEW_BATCH_DETAILS_ENABLED = DatabaseColumn("viewBatchDetailsEnabled", DatabaseColumnType.INTEGER)
        val VIEW_HISTORY_LIST_ENABLED = DatabaseColumn("viewHistoryListEnabled", DatabaseColumnType.INTEGER)
        val VIEW_HISTORY_DETAILS_ENABLED = DatabaseColumn("viewHistoryDetailsEnabled", DatabaseColumnType.INTEGER)
        val DOWNLOAD_BATCH_ENABLED = DatabaseColumn("downloadBatchEnabled", DatabaseColumnType.INTEGER)
        val CREATE_NEW_BATCH_ENABLED = DatabaseColumn("createNewBatchEnabled", DatabaseColumnType.INTEGER)
        val CREATE_NEW_RECORD_ENABLED = DatabaseColumn("createNewRecordEnabled", DatabaseColumnType.INTEGER)
        val INITIATE_ENABLED = DatabaseColumn("initiateEnabled", DatabaseColumnType.INTEGER)
        val SAME_DAY_INITIATE_ENABLED = DatabaseColumn("sameDayInitiateEnabled", DatabaseColumnType.INTEGER)
        val IMPORT_ENABLED = DatabaseColumn("importEnabled", DatabaseColumnType.INTEGER)
        val UPLOAD_ENABLED = DatabaseColumn("uploadEnabled", DatabaseColumnType.INTEGER)
        val CREATE_RECURRING_BATCH_ENABLED = DatabaseColumn("createRecurringBatchEnabled", DatabaseColumnType.INTEGER)
        val CREATE_TAX_PAYMENT_ENABLED = DatabaseColumn("createTaxPaymentEnabled", DatabaseColumnType.INTEGER)
        val REQUIRE_ADDITIONAL_APPROVAL = DatabaseColumn("requireAdditionalApproval", DatabaseColumnType.INTEGER)
        /**
         * Unlike the other non-id columns, the daily limit is STRING and is created as a text
         * column, not an integer.
         */
        val DAILY_LIMIT = DatabaseColumn("dailyLimit", DatabaseColumnType.STRING)
        /**
         * This column, EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE, CREATE_BATCH_BATCH_NAME_EDITABLE
         * and EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE exist only after the 191 step, because the 189
         * CREATE TABLE does not include them.
         */
        val EDIT_BATCH_BATCH_NAME_EDITABLE = DatabaseColumn("editBatchBatchNameEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_COMPANY_NAME_EDITABLE = DatabaseColumn("editBatchCompanyNameEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_COMPANY_ID_EDITABLE = DatabaseColumn("editBatchCompanyIdEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_SEC_CODE_EDITABLE = DatabaseColumn("editBatchSecCodeEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE = DatabaseColumn("editBatchEntryDescriptionEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE = DatabaseColumn("editBatchDiscretionaryDataEditable", DatabaseColumnType.INTEGER)
        val EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE = DatabaseColumn("editBatchRecurringScheduleEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_BATCH_NAME_EDITABLE = DatabaseColumn("createBatchBatchNameEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_COMPANY_NAME_EDITABLE = DatabaseColumn("createBatchCompanyNameEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_COMPANY_ID_EDITABLE = DatabaseColumn("createBatchCompanyIdEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_SEC_CODE_EDITABLE = DatabaseColumn("createBatchSecCodeEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE = DatabaseColumn("createBatchEntryDescriptionEditable", DatabaseColumnType.INTEGER)
        val CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE = DatabaseColumn("createBatchDiscretionaryDataEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_NAME_EDITABLE = DatabaseColumn("editRecordNameEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_RECORD_ID_EDITABLE = DatabaseColumn("editRecordRecordIdEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_ADDENDA_EDITABLE = DatabaseColumn("editRecordAddendaEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_ROUTING_NUMBER_EDITABLE = DatabaseColumn("editRecordRoutingNumberEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_ACCOUNT_TYPE_EDITABLE = DatabaseColumn("editRecordAccountTypeEditable", DatabaseColumnType.INTEGER)
        /**
         * Listed between the account type and amount flags here and in getColumns, but this column
         * is added last by the 191 step, so its position in the stored table differs from its
         * position in these lists.
         */
        val EDIT_RECORD_ACCOUNT_NUMBER_EDITABLE = DatabaseColumn("editRecordAccountNumberEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_AMOUNT_EDITABLE = DatabaseColumn("editRecordAmountEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_TRANSACTION_TYPE_EDITABLE = DatabaseColumn("editRecordTransactionTypeEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_HOLD_EDITABLE = DatabaseColumn("editRecordHoldEditable", DatabaseColumnType.INTEGER)
        val EDIT_RECORD_PRE_NOTE_EDITABLE = DatabaseColumn("editRecordPreNoteEditable", DatabaseColumnType.INTEGER)
        /**
         * This is the last column both in getColumns and in the 189 CREATE TABLE string.
         */
        val PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED = DatabaseColumn("providerSpecificEditRestrictedEnabled", DatabaseColumnType.INTEGER)
    }
}
