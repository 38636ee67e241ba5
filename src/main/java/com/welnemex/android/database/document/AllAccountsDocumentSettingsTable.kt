package com.welnemex.android.database.document

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AllAccountsDocumentSettingsTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    companion object {
        /**
         * Holds a text key; DocumentsSettings.toContentValues always writes the same fixed id
         * here, so settings for all accounts live in one row.
         */
        val ID = DatabaseColumn("id", STRING)

        val DELIVERY_METHOD = DatabaseColumn("deliveryMethod", INTEGER)
        /**
         * Stores the notification code from toTypeIntAndValueString: -1 for no settings, 0 email,
         * 1 phone, 2 no notification.
         */
        val NOTIFICATION_METHOD_TYPE = DatabaseColumn("notificationMethodType", INTEGER)
        /**
         * Holds the email address or phone number for codes 0 and 1; codes -1 and 2 carry no
         * value.
         */
        val NOTIFICATION_METHOD_VALUE = DatabaseColumn("notificationMethodValue", STRING)
    }

    override fun getColumns() = arrayOf(ID, DELIVERY_METHOD, NOTIFICATION_METHOD_TYPE, NOTIFICATION_METHOD_VALUE)

    override fun getName() = "allAccountsDocumentSettings"

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // The column names and types in this CREATE statement must stay in step with
            // getColumns, since mappers address columns by these names.
            105 -> {
                database.execSQL("DROP TABLE IF EXISTS allAccountsDocumentSettings")
                database.execSQL("CREATE TABLE allAccountsDocumentSettings (id text, deliveryMethod integer, notificationMethodType integer, notificationMethodValue text)")
            }
        }
    }
}
