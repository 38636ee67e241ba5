/*
 * Defines the institutionDocumentSettings table. The companion holds the column definitions the
 * mappers read and write, and getColumns lists them all. upgradeDatabase gives the schema step for
 * each database version and does nothing for versions without a branch. Versions 44 and 105 drop
 * and recreate the table, which discards any stored settings. Later versions add one column each
 * and backfill the existing "settings" row where the new column has no default.
 */
package com.welnemex.android.database.document

import androidx.core.content.contentValuesOf
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstitutionDocumentSettingsTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING)
        val SUPPORTED_DELIVERY_METHODS = DatabaseColumn("supportedDeliveryMethods", DatabaseColumnType.STRING)
        val ENROLLMENT_FLOW = DatabaseColumn("enrollmentFlow", DatabaseColumnType.INTEGER)
        val ENROLLMENT_MESSAGE = DatabaseColumn("enrollmentMessage", DatabaseColumnType.STRING)
        val PAPER_DELIVERY_FEE = DatabaseColumn("paperDeliveryFee", DatabaseColumnType.STRING)
        val SUPPORTED_NOTIFICATION_METHODS = DatabaseColumn("supportedNotificationMethods", DatabaseColumnType.STRING)
        val DOCUMENT_TYPES = DatabaseColumn("documentTypes", DatabaseColumnType.STRING)
        val DOCUMENT_START_DATE = DatabaseColumn("documentStartDate", DatabaseColumnType.INTEGER)
        /**
         * The default "0" fills rows written before this column existed, and the mapper reads them
         * as false.
         */
        val DOCUMENTS_NATIVE_ENROLLMENT_SSO = DatabaseColumn("documentsNativeEnrollmentSSO", DatabaseColumnType.INTEGER, "0")
        val DOCUMENTS_TITLE = DatabaseColumn("documentsTitle", DatabaseColumnType.STRING)
        val MAXIMUM_CONCURRENT_ACCOUNTS = DatabaseColumn("maximumConcurrentAccounts", DatabaseColumnType.INTEGER)
    }

    /**
     * The columns created at version 105, plus those added at versions 174, 183 and 185, give
     * exactly this list.
     */
    override fun getColumns(): Array<DatabaseColumn> {
        return arrayOf(
                ID,
                SUPPORTED_DELIVERY_METHODS,
                ENROLLMENT_FLOW,
                ENROLLMENT_MESSAGE,
                PAPER_DELIVERY_FEE,
                SUPPORTED_NOTIFICATION_METHODS,
                DOCUMENT_TYPES,
                DOCUMENT_START_DATE,
                DOCUMENTS_NATIVE_ENROLLMENT_SSO,
                DOCUMENTS_TITLE,
                MAXIMUM_CONCURRENT_ACCOUNTS,
        )
    }

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Each branch handles only its own version. A version with no branch leaves the table
        // unchanged.
        when (newVersion) {
            44 -> with(database) {
                // Dropping first lets this step run whether or not the table already exists.
                execSQL("DROP TABLE IF EXISTS institutionDocumentSettings")
                execSQL(
                        "CREATE TABLE institutionDocumentSettings (" +
                                "id text, " +
                                "documentsStartDate integer, " +
                                "displayDocumentTypes text, " +
                                "phoneNotificationsEnabled integer, " +
                                "emailNotificationsEnabled integer" +
                                ")"
                )
            }
            105 -> with(database) {
                // This replaces the version 44 layout entirely. Columns such as
                // displayDocumentTypes are not carried over, and any stored row is lost.
                execSQL("DROP TABLE IF EXISTS institutionDocumentSettings")
                execSQL(
                        "CREATE TABLE institutionDocumentSettings (" +
                                "id text, " +
                                "supportedDeliveryMethods text, " +
                                "enrollmentFlow integer, " +
                                "enrollmentMessage text, " +
                                "paperDeliveryFee text, " +
                                "supportedNotificationMethods text, " +
                                "documentTypes text, " +
                                "documentStartDate integer" +
                                ")"
                )
            }
            174 -> {
                // Existing rows take the default 0, which reads back as false.
                addColumn(database, DatabaseColumn("documentsNativeEnrollmentSSO", DatabaseColumnType.INTEGER, "0"))
            }
            183 -> {
                with(database) {
                    addColumn(database, DatabaseColumn("documentsTitle", DatabaseColumnType.STRING))
                    // Backfills the title of the existing row so it is not left null. Only the row
                    // with id "settings" is touched; if no such row exists, nothing changes.
                    update("institutionDocumentSettings", contentValuesOf("documentsTitle" to "Documents"), "id = ?", arrayOf("settings"))
                }
            }
            185 -> {
                with(database) {
                    addColumn(database, DatabaseColumn("maximumConcurrentAccounts", DatabaseColumnType.INTEGER))
                    // The column has no default, so the existing "settings" row is set to 20 here.
                    // Rows written later get their value from toContentValues.
                    update("institutionDocumentSettings", contentValuesOf("maximumConcurrentAccounts" to 20), "id = ?", arrayOf("settings"))
                }
            }
        }
    }

    /**
     * This name must match the table name used in the SQL strings and update calls of
     * upgradeDatabase.
     */
    override fun getName(): String {
        return "institutionDocumentSettings"
    }
}
