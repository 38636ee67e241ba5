package com.welnemex.android.database.merchant

import android.util.LongSparseArray
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MerchantTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = TABLE_NAME
    override fun getColumns(): Array<DatabaseColumn> = arrayOf(
            WELNEMEX_ID,
            NAME,
            CATEGORY,
            PHONE,
            LAT,
            LON,
            STREET_ADDRESS,
            CITY,
            STATE,
            ZIP,
            CROSS_STREET,
            URL,
            BILL_PAY_NICKNAME,
            DEFAULT_BILL_PAY_ACCOUNT_ID,
            BILL_PAY_PAYEE_SETUP_METHOD,
            BILL_PAY_PAYEE_PARTNER_STATUS,
            BILL_PAY_PAYEE_CLASSIFICATION,
            BILL_PAY_PAYEE_ACCOUNT_NUMBER
        )

    /**
     * Only the exact version numbers listed change this table. Any other version leaves it
     * untouched. The steps use literal column names, so a migration keeps its shape even if the
     * current constants change.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            94 -> upgradeTo94(database)
            6 -> {
                addColumn(database, DatabaseColumn("billPayPayeePartnerStatus", DatabaseColumnType.INTEGER))
                addColumn(database, DatabaseColumn("billPayPayeeClassification", DatabaseColumnType.INTEGER))
            }
            81 -> addColumn(database, DatabaseColumn("billPayPayeeAccountNumber", DatabaseColumnType.STRING))
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
        }
    }

    // Replaces the old numeric account row reference with the account's welnemex id.
    private fun upgradeTo94(db: AndroidDatabase) {
        // Added before the loop below, which writes into it.
        addColumn(db, DatabaseColumn("defaultBillPayAccountWelnemexId", DatabaseColumnType.STRING))

        // Account _id to welnemexId, loaded once rather than queried for each merchant.
        val accounts = readIds(db, "accounts")

        val columns = arrayOf("_id", "defaultBillPayAccountId")
        db.query("merchants", columns, null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val defaultBillPayAccountId = cursor.getLong(cursor.getColumnIndex("defaultBillPayAccountId"))
                    // Zero means no default account, and a NULL also reads as 0 here. Those rows
                    // are left unchanged.
                    if (defaultBillPayAccountId != 0L) {
                        val values = DatabaseColumnContentValues()
                        // The old numeric reference is cleared, and from here on only the welnemex id
                        // column carries it.
                        values.put("defaultBillPayAccountId", 0L)
                        // An id with no matching account gives null from the sparse array, so the
                        // welnemex id stays empty.
                        values.put("defaultBillPayAccountWelnemexId", accounts[defaultBillPayAccountId])
                        db.update("merchants", values, "_id = ?", arrayOf("" + id))
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Maps _id to welnemexId for every row of tableName. An empty table gives an empty map.
     */
    private fun readIds(db: AndroidDatabase, tableName: String): LongSparseArray<String> {
        val ids = LongSparseArray<String>()
        db.query(tableName, arrayOf("_id", "welnemexId"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    ids.put(
                        cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("welnemexId"))
                    )
                } while (cursor.moveToNext())
            }
        }
        return ids
    }

    /**
     * Order matters. The old index is dropped and duplicates are removed before the unique index
     * is created, because CREATE UNIQUE INDEX fails while duplicate welnemexIds remain.
     */
    private fun upgradeWelnemexIdIndexToBeUnique(db: AndroidDatabase) {
        db.run {
            // Rows without a welnemex id are deleted outright rather than kept.
            delete("merchants", "welnemexId IS NULL", null)
            execSQL("DROP INDEX merchants_welnemexId_index")
            // Keeps the lowest rowid for each welnemexId. For example, rows 3 and 7 that both have
            // welnemexId "a" leave only row 3.
            execSQL("DELETE FROM merchants WHERE rowid NOT IN (SELECT MIN(rowid) FROM merchants GROUP BY welnemexId)")
            execSQL("CREATE UNIQUE INDEX merchants_welnemexId_index ON merchants(welnemexId)")
        }
    }

    companion object {

        const val TABLE_NAME = "merchants"
        /**
         * UNIQUE matches the unique index created by the version 130 step.
         */
        @JvmField val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        @JvmField val CATEGORY = DatabaseColumn("category", DatabaseColumnType.STRING)
        @JvmField val PHONE = DatabaseColumn("phone", DatabaseColumnType.STRING)
        @JvmField val LAT = DatabaseColumn("lat", DatabaseColumnType.INTEGER)
        @JvmField val LON = DatabaseColumn("lon", DatabaseColumnType.INTEGER)
        @JvmField val STREET_ADDRESS = DatabaseColumn("streetAddress", DatabaseColumnType.STRING)
        @JvmField val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)
        @JvmField val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)
        @JvmField val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)
        @JvmField val CROSS_STREET = DatabaseColumn("crossStreet", DatabaseColumnType.STRING)
        @JvmField val URL = DatabaseColumn("url", DatabaseColumnType.STRING)
        @JvmField val BILL_PAY_NICKNAME = DatabaseColumn("billPayNickname", DatabaseColumnType.STRING)
        /**
         * Stored as defaultBillPayAccountWelnemexId, which references accounts.welnemexId. The version
         * 94 step moved values here from the numeric defaultBillPayAccountId column.
         */
        @JvmField val DEFAULT_BILL_PAY_ACCOUNT_ID: DatabaseColumn = DatabaseForeignColumn(
            "defaultBillPayAccountWelnemexId",
            DatabaseColumnType.STRING,
            "accounts",
            AccountTable.WELNEMEX_ID.columnName
        )
        @JvmField val BILL_PAY_PAYEE_SETUP_METHOD = DatabaseColumn("billPayPayeeSetupMethod", DatabaseColumnType.INTEGER)
        @JvmField val BILL_PAY_PAYEE_PARTNER_STATUS = DatabaseColumn("billPayPayeePartnerStatus", DatabaseColumnType.INTEGER)
        @JvmField val BILL_PAY_PAYEE_CLASSIFICATION = DatabaseColumn("billPayPayeeClassification", DatabaseColumnType.INTEGER)
        @JvmField val BILL_PAY_PAYEE_ACCOUNT_NUMBER = DatabaseColumn("billPayPayeeAccountNumber", DatabaseColumnType.STRING)
    }
}
