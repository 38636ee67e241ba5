/*
 * Stores payees in one SQLite table and rebuilds Payee objects from its rows. Reads run a query
 * and turn each row into a Payee through the Cursor extensions, which decode the type code,
 * address and account info. Writes put every field into a DatabaseColumnContentValues and hand it
 * to updateOrInsertByWelnemexId, keyed by the Welnemex id. updatePayees syncs the table with a
 * full incoming list inside one transaction: it first deletes stale rows, then writes each payee.
 * Status, visibility and account type travel as integer codes, converted both ways through the
 * maps in the companion object.
 */
package com.welnemex.android.database.payee

import android.database.Cursor
import arrow.core.Option
import arrow.core.computations.option
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.Cursors
import com.welnemex.android.database.framework.util.deleteWhereMatchesList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getOptionInt
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import java.math.BigDecimal

class SqlitePayeeDao(
    private val databaseManager: AndroidDatabaseManager,
    private val payeeTable: PayeeTable,
) : PayeeDao {
    /**
     * A getter, not a stored field, so each use reads databaseManager.database again instead of
     * holding one instance.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun readPayee(payeeId: PayeeId): Option<Payee> {
        val cursor =
            database.query(
                payeeTable.name,
                payeeTable.columns,
                "${PayeeTable.WELNEMEX_ID} = ?",
                arrayOf(payeeId.id),
                null,
                null,
                null
            )
        // Arrow's toOption turns a null result into None, so an unknown id gives None rather than
        // throwing.
        return Cursors.consumeCursorAsItem(cursor) { it.toPayee() }.toOption()
    }

    /**
     * Emits Option, reusing readPayee as the read that observingRead runs.
     */
    override fun observePayee(payeeId: PayeeId): Flowable<Option<Payee>> =
        payeeTable.observingRead { readPayee(payeeId) }

    override fun observePayees(): Flowable<List<Payee>> =
        payeeTable.observingRead {
            getAllPayees()
        }

    override fun readPayees(): List<Payee> = getAllPayees()

    override fun updatePayees(payees: List<Payee>) {
        try {
            // beginTransaction sits inside the try, so endTransaction in the finally runs whatever
            // happens. setTransactionSuccessful is reached only when every delete and write
            // returned without throwing.
            database.beginTransaction()
            val incomingPayeeIds = payees.map { it.id }
            val allCachedPayeeIds = getAllPayees().map { it.id }
            // Example: cached ids [A, B, C] and incoming [B, D] give outdated [A, C]. Those two
            // rows are deleted, B is rewritten and D is written new. An empty incoming list marks
            // every cached payee as outdated.
            val outdatedPayeeIds: List<PayeeId> = allCachedPayeeIds.filterNot(incomingPayeeIds::contains)
            outdatedPayeeIds.map { it.id }.let(::deleteAllPayeesById)
            // Runs after the deletes and in the same transaction, so incoming payees are never
            // among the deleted ids.
            payees.forEach(::updatePayee)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun updatePayee(payee: Payee) {
        val contentValues: DatabaseColumnContentValues = DatabaseColumnContentValues()
        contentValues.put(PayeeTable.WELNEMEX_ID, payee.id.id)
        contentValues.put(PayeeTable.PAYEE_NAME, payee.name)
        contentValues.put(PayeeTable.LAST_PAID_DATE, payee.lastPaidDate)
        // The BigDecimal is stored as its string form, and toPayee parses it back with
        // BigDecimal(String), which keeps the scale. For example, 12.50 is stored as "12.50" and
        // comes back with scale 2. A null amount stores null.
        contentValues.put(PayeeTable.LAST_PAID_AMOUNT, payee.lastPaidAmount?.toString())
        contentValues.put(PayeeTable.STATUS, payeeStatusMapping.toDatabase(payee.status))
        contentValues.put(PayeeTable.NICKNAME, payee.nickname)
        contentValues.put(PayeeTable.DEFAULT_FROM_ACCOUNT, payee.defaultPayFromAccount?.id)
        contentValues.put(PayeeTable.VISIBILITY, payeeVisibilityMapping.toDatabase(payee.visibility))
        // Adds the type code and only the columns used by that subtype. Columns that belong to
        // other subtypes are not put into these values.
        contentValues.putPayeeType(payee.payeeType)
        // The payee id is passed both as the value to match and with the column name to match it
        // in.
        database.updateOrInsertByWelnemexId(
            payeeTable.name,
            contentValues,
            payee.id.id,
            PayeeTable.WELNEMEX_ID.columnName
        )
    }

    override fun deletePayee(payeeId: PayeeId) {
        database.delete(
            payeeTable.name,
            "${PayeeTable.WELNEMEX_ID} = ?",
            arrayOf(payeeId.id)
        )
    }

    /**
     * Takes raw id strings, not PayeeId, because the match runs against the WELNEMEX_ID string
     * column.
     */
    private fun deleteAllPayeesById(outdatedIds: List<String>) {
        database.deleteWhereMatchesList(
            tableName = payeeTable.name,
            stringColumn = PayeeTable.WELNEMEX_ID,
            items = outdatedIds,
        )
    }

    private fun getAllPayees(): List<Payee> {
        // No selection or arguments are passed, so the query returns every row in the table.
        val cursor =
            database.query(
                payeeTable.name,
                payeeTable.columns,
                null,
                null,
                null,
                null,
                null
            )
        return buildList {
            // use closes the cursor even if toPayee throws partway through. When moveToFirst is
            // false the table is empty and the list stays empty.
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        add(it.toPayee())
                    } while (it.moveToNext())
                }
            }
        }
    }

    // Payee type codes: -1 not recognized, 0 company check, 1 person check, 2 P2P email,
    // 3 P2P SMS, 4 company electronic, 5 person electronic
    private fun DatabaseColumnContentValues.putPayeeType(payeeType: PayeeType) {
        // These codes must match the branches in getPayeeType. Changing a number on one side alone
        // would read rows back as a different subtype or as NotRecognizedByClient.
        when (payeeType) {
            is PayeeType.CompanyCheck -> {
                put(PayeeTable.PAYEE_TYPE, 0)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                putAddress(payeeType.address)
                put(PayeeTable.NAME_ON_BILL, payeeType.nameOnBill)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, payeeType.subscriberAcctIdWithPayee)
            }

            is PayeeType.PersonCheck -> {
                put(PayeeTable.PAYEE_TYPE, 1)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                putAddress(payeeType.address)
                put(PayeeTable.NAME_ON_BILL, payeeType.nameOnBill)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, payeeType.subscriberAcctIdWithPayee)
            }

            is PayeeType.P2PEmail -> {
                put(PayeeTable.PAYEE_TYPE, 2)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                put(PayeeTable.EMAIL, payeeType.email)
                put(PayeeTable.SHARED_KEYWORD, payeeType.sharedKeyword)
            }

            is PayeeType.P2PSMS -> {
                put(PayeeTable.PAYEE_TYPE, 3)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                put(PayeeTable.EMAIL, payeeType.email)
                put(PayeeTable.SHARED_KEYWORD, payeeType.sharedKeyword)
            }

            is PayeeType.CompanyElectronic -> {
                put(PayeeTable.PAYEE_TYPE, 4)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                put(PayeeTable.NAME_ON_BILL, payeeType.nameOnBill)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, payeeType.subscriberAcctIdWithPayee)
                putAddress(payeeType.address)
            }

            is PayeeType.PersonElectronic -> {
                put(PayeeTable.PAYEE_TYPE, 5)
                put(PayeeTable.PHONE_NUMBER, payeeType.phoneNumber)
                // When accountInfo is null, both routing and account number are put as null.
                put(PayeeTable.ROUTING_NUMBER, payeeType.accountInfo?.routingNumber?.value)
                put(PayeeTable.ACCOUNT_NUMBER, payeeType.accountInfo?.accountNumber)
                // The account type column is put only when a type exists; otherwise it is left out
                // of the values entirely.
                payeeType.accountInfo?.accountType?.let { accountType ->
                    put(PayeeTable.ACCOUNT_TYPE, payeeAccountTypeMapping.toDatabase(accountType))
                }
                putAddress(payeeType.address)
            }

            // Only the code -1 is written; none of the phone, address or account columns are put.
            PayeeType.NotRecognizedByClient -> put(PayeeTable.PAYEE_TYPE, -1)
        }
    }

    private fun DatabaseColumnContentValues.putAddress(address: PayeeAddress?) {
        // A null address puts nothing, so the five address columns are absent from these values.
        if (address != null) {
            put(PayeeTable.STREET_ADDRESS_1, address.streetAddress1)
            put(PayeeTable.STREET_ADDRESS_2, address.streetAddress2)
            put(PayeeTable.CITY, address.city)
            put(PayeeTable.STATE, address.state)
            put(PayeeTable.ZIP, address.zip)
        }
    }

    /**
     * Decodes one row at the cursor's current position; the cursor is neither moved nor closed
     * here.
     */
    private fun Cursor.toPayee() =
        Payee(
            id = PayeeId(getString(PayeeTable.WELNEMEX_ID)),
            name = getString(PayeeTable.PAYEE_NAME),
            lastPaidDate = getOptionLong(PayeeTable.LAST_PAID_DATE).orNull(),
            lastPaidAmount = getNullableString(PayeeTable.LAST_PAID_AMOUNT)?.let { BigDecimal(it) },
            status = payeeStatusMapping.toDomain(getInt(PayeeTable.STATUS)),
            payeeType = getPayeeType(),
            nickname = getString(PayeeTable.NICKNAME),
            defaultPayFromAccount = getNullableString(PayeeTable.DEFAULT_FROM_ACCOUNT)?.let { AccountId(it) },
            visibility = payeeVisibilityMapping.toDomain(getInt(PayeeTable.VISIBILITY)),
        )

    /**
     * Rebuilds the subtype from its stored code. Any code outside 0 to 5, including -1, falls
     * through to NotRecognizedByClient. For example, a stored 7 reads back as
     * NotRecognizedByClient.
     */
    private fun Cursor.getPayeeType(): PayeeType =
        when (getInt(PayeeTable.PAYEE_TYPE)) {
            0 -> {
                PayeeType.CompanyCheck(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    address = getPayeeAddress(),
                    nameOnBill = getNullableString(PayeeTable.NAME_ON_BILL),
                    subscriberAcctIdWithPayee = getNullableString(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE),
                )
            }

            1 -> {
                PayeeType.PersonCheck(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    address = getPayeeAddress(),
                    nameOnBill = getNullableString(PayeeTable.NAME_ON_BILL),
                    subscriberAcctIdWithPayee = getNullableString(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE),
                )
            }

            2 -> {
                PayeeType.P2PEmail(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    email = getNullableString(PayeeTable.EMAIL),
                    sharedKeyword = getNullableString(PayeeTable.SHARED_KEYWORD),
                )
            }

            3 -> {
                PayeeType.P2PSMS(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    email = getNullableString(PayeeTable.EMAIL),
                    sharedKeyword = getNullableString(PayeeTable.SHARED_KEYWORD),
                )
            }

            4 -> {
                PayeeType.CompanyElectronic(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    nameOnBill = getNullableString(PayeeTable.NAME_ON_BILL),
                    subscriberAcctIdWithPayee = getNullableString(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE),
                    address = getPayeeAddress(),
                )
            }

            5 -> {
                PayeeType.PersonElectronic(
                    phoneNumber = getNullableString(PayeeTable.PHONE_NUMBER),
                    accountInfo = getAccountInfo(),
                    address = getPayeeAddress(),
                )
            }

            else -> PayeeType.NotRecognizedByClient
        }

    private fun Cursor.getPayeeAddress(): PayeeAddress? =
        option.eager<PayeeAddress> {
            PayeeAddress(
                streetAddress1 = getOptionString(PayeeTable.STREET_ADDRESS_1).bind(),
                streetAddress2 = getNullableString(PayeeTable.STREET_ADDRESS_2),
                city = getOptionString(PayeeTable.CITY).bind(),
                state = getOptionString(PayeeTable.STATE).bind(),
                zip = getOptionString(PayeeTable.ZIP).bind(),
            )
        }.orNull()

    private fun Cursor.getAccountInfo(): PayeeAccountInfo? =
        option.eager<PayeeAccountInfo> {
            PayeeAccountInfo(
                routingNumber = getOptionString(PayeeTable.ROUTING_NUMBER).map { RoutingNumber(it) }.bind(),
                accountNumber = getOptionString(PayeeTable.ACCOUNT_NUMBER).bind(),
                accountType = getOptionInt(PayeeTable.ACCOUNT_TYPE).map { payeeAccountTypeMapping.toDomain(it) }.bind(),
            )
        }.orNull()

    companion object {
        // The keys are the integer codes stored in the STATUS column. Each of the three maps
        // reserves -1 for its NOT_RECOGNIZED_BY_CLIENT value.
        private val payeeStatusMapping =
            mapOf(
                -1 to PayeeStatus.NOT_RECOGNIZED_BY_CLIENT,
                0 to PayeeStatus.ACTIVATED,
                1 to PayeeStatus.NOT_ACTIVATED,
                2 to PayeeStatus.DELETED,
            )
        // Marked internal rather than private, so code elsewhere in the module can reach this map;
        // it is used here both when writing and when reading account info.
        internal val payeeAccountTypeMapping =
            mapOf(
                -1 to PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT,
                0 to PayeeAccountType.SAVINGS,
                1 to PayeeAccountType.CHECKING,
            )
        private val payeeVisibilityMapping =
            mapOf(
                -1 to PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT,
                0 to PayeeVisibility.HIDE,
                1 to PayeeVisibility.SHOW,
            )
    }
}
