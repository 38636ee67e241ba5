/*
 * Maps Merchant objects to and from rows of merchantTable. readMerchant queries by welnemexId
 * through readMerchantCursor and turns the first row into a Merchant with the cursor's merchant()
 * mapping. updateMerchant puts every column. updateTransactionMerchant puts the core and location
 * columns, but puts bill-pay columns only when they carry a value. Both writes hand their values
 * to updateOrInsertByWelnemexId, keyed on the welnemexId column.
 */
package com.welnemex.android.database.merchant

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.merchant.model.Merchant
import com.welnemex.android.merchant.model.PayeeClassificationType
import com.welnemex.android.merchant.model.PayeePartnerStatus
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.merchant.persistence.MerchantDao
import com.welnemex.android.merchant.persistence.mappers.toDatabase
import com.welnemex.android.utils.get

/**
 * Stores merchants in merchantTable, one row per welnemexId. Writes update the row with that welnemexId
 * or insert it if none exists.
 */
class SqliteMerchantDao(
    private val databaseManager: AndroidDatabaseManager,
    private val merchantTable: MerchantTable
) : MerchantDao {

    /**
     * A getter, not a stored field: each access asks databaseManager again, so every call uses
     * whatever database the manager holds at that moment.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun readMerchant(welnemexId: String): Merchant {
        // Returns the first matching row, or throws NoSuchElementException if none matches. The
        // cursor is closed in both cases.
        return readMerchantCursor(welnemexId).use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.merchant()
            } else {
                throw NoSuchElementException("No merchant $welnemexId")
            }
        }
    }

    /**
     * Puts each bill-pay column whatever its value, including a null account id or an UNKNOWN or
     * NONE enum, so the written values mirror the merchant in full.
     */
    override fun updateMerchant(merchant: Merchant) {
        val values = DatabaseColumnContentValues()
        values.put(MerchantTable.WELNEMEX_ID, merchant.welnemexId)
        values.put(MerchantTable.NAME, merchant.name)
        values.put(MerchantTable.CATEGORY, merchant.category)
        values.put(MerchantTable.PHONE, merchant.phone)
        values.put(MerchantTable.URL, merchant.url)
        values.put(MerchantTable.BILL_PAY_NICKNAME, merchant.billPayNickname)
        // A missing account id gives null through the safe call instead of throwing.
        values.put(MerchantTable.DEFAULT_BILL_PAY_ACCOUNT_ID, merchant.defaultBillPayAccountId?.id)
        values.put(MerchantTable.BILL_PAY_PAYEE_SETUP_METHOD, merchant.billPayPayeeSetupMethod.toDatabase())
        values.put(MerchantTable.BILL_PAY_PAYEE_PARTNER_STATUS, merchant.billPayPayeePartnerStatus.toDatabase())
        values.put(MerchantTable.BILL_PAY_PAYEE_CLASSIFICATION, merchant.billPayPayeeClassification.toDatabase())
        values.put(MerchantTable.BILL_PAY_PAYEE_ACCOUNT_NUMBER, merchant.billPayPayeeAccountNumber)
        values.putOptionString(MerchantTable.STREET_ADDRESS, merchant.location.streetAddress)
        values.putOptionString(MerchantTable.CITY, merchant.location.city)
        values.putOptionString(MerchantTable.STATE, merchant.location.state)
        values.putOptionString(MerchantTable.ZIP, merchant.location.zip)
        values.putOptionString(MerchantTable.CROSS_STREET, merchant.location.crossStreet)
        // Latitude and longitude are put only as a pair and only when the point is defined; with
        // no point, neither LAT nor LON is in values.
        if (merchant.location.point.isDefined()) {
            values.put(MerchantTable.LAT, merchant.location.point.get().latitudeE6)
            values.put(MerchantTable.LON, merchant.location.point.get().longitudeE6)
        }
        // welnemexId is both a value in the row and, with its column name, the key used to find
        // the row to update.
        database.updateOrInsertByWelnemexId(
            merchantTable.name,
            values,
            merchant.welnemexId,
            MerchantTable.WELNEMEX_ID.columnName
        )
    }

    /**
     * Unlike updateMerchant, bill-pay columns are put only when set: a null account id, account
     * number or nickname, PaymentMethod.UNKNOWN, or a NONE status or classification leaves that
     * column out of values. Example: a merchant with setup method UNKNOWN, partner status NONE and
     * a classification set puts BILL_PAY_PAYEE_CLASSIFICATION and neither of the other two.
     */
    override fun updateTransactionMerchant(merchant: Merchant) {
        val values = DatabaseColumnContentValues()
        values.put(MerchantTable.WELNEMEX_ID, merchant.welnemexId)
        values.put(MerchantTable.NAME, merchant.name)
        values.put(MerchantTable.CATEGORY, merchant.category)
        values.put(MerchantTable.PHONE, merchant.phone)
        values.put(MerchantTable.URL, merchant.url)
        values.putOptionString(MerchantTable.STREET_ADDRESS, merchant.location.streetAddress)
        values.putOptionString(MerchantTable.CITY, merchant.location.city)
        values.putOptionString(MerchantTable.STATE, merchant.location.state)
        values.putOptionString(MerchantTable.ZIP, merchant.location.zip)
        values.putOptionString(MerchantTable.CROSS_STREET, merchant.location.crossStreet)
        if (merchant.location.point.isDefined()) {
            values.put(MerchantTable.LAT, merchant.location.point.get().latitudeE6)
            values.put(MerchantTable.LON, merchant.location.point.get().longitudeE6)
        }
        // Copied into a local so the null check smart-casts it and .id needs no safe call.
        val defaultBillPayAccountId = merchant.defaultBillPayAccountId
        if (defaultBillPayAccountId != null) {
            values.put(MerchantTable.DEFAULT_BILL_PAY_ACCOUNT_ID, defaultBillPayAccountId.id)
        }
        if (merchant.billPayPayeeSetupMethod != PaymentMethod.UNKNOWN) {
            values.put(MerchantTable.BILL_PAY_PAYEE_SETUP_METHOD, merchant.billPayPayeeSetupMethod.toDatabase())
        }
        if (merchant.billPayPayeeAccountNumber != null) {
            values.put(MerchantTable.BILL_PAY_PAYEE_ACCOUNT_NUMBER, merchant.billPayPayeeAccountNumber)
        }
        if (merchant.billPayNickname != null) {
            values.put(MerchantTable.BILL_PAY_NICKNAME, merchant.billPayNickname)
        }
        if (merchant.billPayPayeePartnerStatus != PayeePartnerStatus.NONE) {
            values.put(MerchantTable.BILL_PAY_PAYEE_PARTNER_STATUS, merchant.billPayPayeePartnerStatus.toDatabase())
        }
        if (merchant.billPayPayeeClassification != PayeeClassificationType.NONE) {
            values.put(MerchantTable.BILL_PAY_PAYEE_CLASSIFICATION, merchant.billPayPayeeClassification.toDatabase())
        }
        database.updateOrInsertByWelnemexId(
            merchantTable.name,
            values,
            merchant.welnemexId,
            MerchantTable.WELNEMEX_ID.columnName
        )
    }

    /**
     * Selects all of the table's columns for rows whose welnemexId equals id, with no grouping or
     * ordering. The id is bound as an argument rather than spliced into the SQL. The returned
     * cursor is open, and the caller must close it, as readMerchant does with use.
     */
    private fun readMerchantCursor(id: String): MerchantCursor {
        val cursor = database.query(
            merchantTable.name,
            merchantTable.columns,
            MerchantTable.WELNEMEX_ID.toString() + " =?",
            arrayOf(id),
            null,
            null,
            null
        )
        return cursor.forMerchantTable()
    }
}
