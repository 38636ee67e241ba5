/*
 * Declares the user table's name, its columns and the schema changes that bring an older database
 * up to a given version. upgradeDatabase receives one target version and runs only that version's
 * steps, mostly addColumn calls from DatabaseTable, while version 124 instead removes rows and
 * rebuilds the welnemexId index with raw SQL. The companion's column constants are shared by
 * getColumns and the upgrade steps, so each column is defined in one place.
 */
package com.welnemex.android.database.user

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a javax.inject singleton so injection sites share one instance; schedulerProvider is
 * only passed on to the DatabaseTable constructor.
 */
@Singleton
class UserTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    /**
     * The raw SQL in upgradeWelnemexIdIndexToBeUnique spells the table as "user" rather than using
     * TABLE_NAME, so a rename must change both.
     */
    override fun getName(): String = TABLE_NAME

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Each branch matches one exact version number; any other value, such as 5 or 123, falls
        // through and changes nothing, so a step runs only when its own version is passed in.
        when (newVersion) {
            // Version 4 adds the middle name, phone and mailing address columns, all STRING.
            4 -> {
                addColumn(database, MIDDLE_NAME)
                addColumn(database, PHONE_NUMBER)
                addColumn(database, STREET_ADDRESS)
                addColumn(database, STREET_ADDRESS_2)
                addColumn(database, CITY)
                addColumn(database, STATE)
                addColumn(database, ZIP)
            }
            31 -> addColumn(database, USERNAME)
            124 -> {
                // Rows with a null welnemexId are deleted first, so the dedupe below never keeps one
                // of them as the surviving row.
                deletePlaceHolders(database)
                upgradeWelnemexIdIndexToBeUnique(database)
            }
            // Version 164 adds the STRING preferredName and INTEGER userAddedDateTime columns.
            164 -> {
                addColumn(database, PREFERRED_NAME)
                addColumn(database, USER_ADDED_DATE_TIME)
            }
            // Version 178 adds the three organization columns, one STRING and two INTEGER.
            178 -> {
                addColumn(database, ORGANIZATION_ID)
                addColumn(database, USER_ORGANIZATION_STATUS)
                addColumn(database, USER_ORGANIZATION_ADMIN_LEVEL)
            }
        }
    }

    /**
     * Removes every row whose welnemexId is NULL, whatever its other columns hold; null arguments
     * are fine because the clause has no ? placeholders.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        database.delete(TABLE_NAME, "welnemexId IS NULL", null)
    }

    // Keeps only the first row per welnemexId so the index can be recreated as unique.
    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // Plain DROP INDEX without IF EXISTS fails when user_welnemexId_index is absent, so this
        // step expects that index to exist.
        database.execSQL("DROP INDEX user_welnemexId_index")
        // Keeps the lowest rowid per welnemexId. For example, rows 3, 7 and 9 sharing one welnemexId
        // leave only row 3.
        database.execSQL("DELETE FROM user WHERE rowid NOT IN (SELECT MIN(rowid) FROM user GROUP BY welnemexId)")
        // Must run after the dedupe, because a unique index cannot be created while duplicate
        // welnemexId values remain.
        database.execSQL("CREATE UNIQUE INDEX user_welnemexId_index ON user(welnemexId)")
    }

    /**
     * Companion vals let other code refer to the columns without a UserTable instance.
     */
    companion object {
        const val TABLE_NAME = "user"

        /**
         * Unique. Databases older than version 124 get the matching unique index from
         * upgradeWelnemexIdIndexToBeUnique.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        /**
         * Every column below is built without a DatabaseColumnConfiguration argument, unlike
         * WELNEMEX_ID.
         */
        val PASSCODE = DatabaseColumn("passcode", DatabaseColumnType.STRING)
        val FIRST_NAME = DatabaseColumn("firstName", DatabaseColumnType.STRING)
        val MIDDLE_NAME = DatabaseColumn("middleName", DatabaseColumnType.STRING)
        val LAST_NAME = DatabaseColumn("lastName", DatabaseColumnType.STRING)
        val PREFERRED_NAME = DatabaseColumn("preferredName", DatabaseColumnType.STRING)
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)
        val PHONE_NUMBER = DatabaseColumn("phoneNumber", DatabaseColumnType.STRING)
        val BUSINESS_NAME = DatabaseColumn("businessName", DatabaseColumnType.STRING)
        val STREET_ADDRESS = DatabaseColumn("streetAddress", DatabaseColumnType.STRING)
        val STREET_ADDRESS_2 = DatabaseColumn("streetAddress2", DatabaseColumnType.STRING)
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)
        val TRANSACTIONS_UPDATED_SINCE = DatabaseColumn("transactionsUpdatedSince", DatabaseColumnType.INTEGER)
        val PAYMENTS_UPDATED_SINCE = DatabaseColumn("paymentsUpdatedSince", DatabaseColumnType.INTEGER)
        val USER_VERIFIED = DatabaseColumn("userVerified", DatabaseColumnType.INTEGER)
        val USER_TYPE = DatabaseColumn("userType", DatabaseColumnType.INTEGER)
        val USER_ADDED_DATE_TIME = DatabaseColumn("userAddedDateTime", DatabaseColumnType.INTEGER)
        val USERNAME = DatabaseColumn("username", DatabaseColumnType.STRING)
        val ORGANIZATION_ID = DatabaseColumn("organizationId", DatabaseColumnType.STRING)
        val USER_ORGANIZATION_STATUS = DatabaseColumn("userOrganizationStatus", DatabaseColumnType.INTEGER)
        val USER_ORGANIZATION_ADMIN_LEVEL = DatabaseColumn("userOrganizationAdminLevel", DatabaseColumnType.INTEGER)
    }

    /**
     * Lists all 23 columns with WELNEMEX_ID first, including every column that upgradeDatabase
     * adds for older versions.
     */
    override fun getColumns() = arrayOf(
                WELNEMEX_ID,
                PASSCODE,
                FIRST_NAME,
                MIDDLE_NAME,
                LAST_NAME,
                PREFERRED_NAME,
                EMAIL,
                PHONE_NUMBER,
                BUSINESS_NAME,
                STREET_ADDRESS,
                STREET_ADDRESS_2,
                CITY,
                STATE,
                ZIP,
                TRANSACTIONS_UPDATED_SINCE,
                PAYMENTS_UPDATED_SINCE,
                USER_VERIFIED,
                USER_TYPE,
                USER_ADDED_DATE_TIME,
                USERNAME,
                ORGANIZATION_ID,
                USER_ORGANIZATION_STATUS,
                USER_ORGANIZATION_ADMIN_LEVEL
        )
}
