/*
 * Describes the payees SQLite table for the database framework: the class gives its name and
 * column list to the DatabaseTable base, and its upgrade step rebuilds the table from a
 * hand-written CREATE statement. The companion's column definitions and that statement describe
 * the same 23 columns in the same order. Neither is built from the other, so any column change
 * must be made in both places.
 */
package com.welnemex.android.database.payee

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Only one shared instance is injected. The scheduler provider is passed straight to the base
 * table and is not kept here.
 */
@Singleton
class PayeeTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    /**
     * Both getters return the companion's values, so getColumns gives every caller the same array
     * instance rather than a fresh copy.
     */
    override fun getName(): String = NAME
    override fun getColumns(): Array<DatabaseColumn> = COLUMNS

    /**
     * Only newVersion 179 does any work; for every other value the method returns without touching
     * the database. At 179 the old table is dropped, and IF EXISTS means a missing table is not an
     * error. The table is then created empty, so any payee rows stored before this step are lost.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            179 -> {
                database.execSQL("DROP TABLE IF EXISTS payees")
                database.execSQL(
                    "CREATE TABLE payees (\n" +
                        "    welnemexId text not null unique, \n" +
                        "    name text,\n" +
                        "    lastPaidDate integer,\n" +
                        "    lastPaidAmount text,\n" +
                        "    status integer,\n" +
                        "    payeeType integer,\n" +
                        "    nickname text,\n" +
                        "    defaultPayFromAccount text,\n" +
                        "    phoneNumber text,\n" +
                        "    email text,\n" +
                        "    smsNotificationNumber text,\n" +
                        "    nameOnBill text,\n" +
                        "    subscriberAcctIdWithPayee text,\n" +
                        "    sharedKeyword text,\n" +
                        "    routingNumber text,\n" +
                        "    accountNumber text,\n" +
                        "    accountType integer,\n" +
                        "    streetAddress1 text,\n" +
                        "    streetAddress2 text,\n" +
                        "    city text,\n" +
                        "    state text,\n" +
                        "    zip text,\n" +
                        "    visibility integer\n" +
                        ")"
                )
            }
        }
    }

    companion object {
        /**
         * The SQL in upgradeDatabase spells out the literal table name instead of using this
         * value, so the two must be kept equal.
         */
        val NAME: String = "payees"

        /**
         * welnemexId is the only unique column, and the table definition also makes it not null, so
         * each payee has at most one row.
         */
        val WELNEMEX_ID =
            DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val PAYEE_NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        val LAST_PAID_DATE = DatabaseColumn("lastPaidDate", DatabaseColumnType.INTEGER)
        /**
         * The amount is declared STRING here and text in the CREATE statement, so it is stored and
         * read back as a string, not as a number.
         */
        val LAST_PAID_AMOUNT = DatabaseColumn("lastPaidAmount", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val PAYEE_TYPE = DatabaseColumn("payeeType", DatabaseColumnType.INTEGER)

        val NICKNAME = DatabaseColumn("nickname", DatabaseColumnType.STRING)

        // default pay from account
        val DEFAULT_FROM_ACCOUNT =
            DatabaseColumn("defaultPayFromAccount", DatabaseColumnType.STRING)

        // contact information
        val PHONE_NUMBER = DatabaseColumn("phoneNumber", DatabaseColumnType.STRING)
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)
        val SMS_NOTIFICATION_NUMBER =
            DatabaseColumn("smsNotificationNumber", DatabaseColumnType.STRING)

        // biller details
        val NAME_ON_BILL = DatabaseColumn("nameOnBill", DatabaseColumnType.STRING)
        val SUBSCRIBER_ACCOUNT_ID_W_PAYEE =
            DatabaseColumn("subscriberAcctIdWithPayee", DatabaseColumnType.STRING)
        val SHARED_KEYWORD = DatabaseColumn("sharedKeyword", DatabaseColumnType.STRING)

        // banking information
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
        val ACCOUNT_NUMBER = DatabaseColumn("accountNumber", DatabaseColumnType.STRING)
        val ACCOUNT_TYPE = DatabaseColumn("accountType", DatabaseColumnType.INTEGER)

        // address
        val STREET_ADDRESS_1 = DatabaseColumn("streetAddress1", DatabaseColumnType.STRING)
        val STREET_ADDRESS_2 = DatabaseColumn("streetAddress2", DatabaseColumnType.STRING)
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)

        val VISIBILITY = DatabaseColumn("visibility", DatabaseColumnType.INTEGER)

        /**
         * The order follows the CREATE statement, with welnemexId first and visibility last.
         * toTypedArray is needed because getColumns must return an Array, not a List.
         */
        val COLUMNS = listOf(
            WELNEMEX_ID,
            PAYEE_NAME,
            LAST_PAID_DATE,
            LAST_PAID_AMOUNT,
            STATUS,
            PAYEE_TYPE,
            NICKNAME,
            DEFAULT_FROM_ACCOUNT,
            PHONE_NUMBER,
            EMAIL,
            SMS_NOTIFICATION_NUMBER,
            NAME_ON_BILL,
            SUBSCRIBER_ACCOUNT_ID_W_PAYEE,
            SHARED_KEYWORD,
            ROUTING_NUMBER,
            ACCOUNT_NUMBER,
            ACCOUNT_TYPE,
            STREET_ADDRESS_1,
            STREET_ADDRESS_2,
            CITY,
            STATE,
            ZIP,
            VISIBILITY
        ).toTypedArray()
    }
}
