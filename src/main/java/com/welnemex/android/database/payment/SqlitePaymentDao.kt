/*
 * Stores payments and their scheduled future payments in two tables reached through the database
 * manager, and rebuilds domain objects from cursor rows. Each read maps a payment row and then
 * runs a second query on the future payment table for rows linked by PAYMENT_WELNEMEX_ID, so one
 * payment list costs one extra query per row. Observing reads hand their block to
 * paymentTable.observingRead, which returns the result as a Flowable. Writes turn domain objects
 * into content values using integer codes for status, rush option, frequency and expiration, and
 * the read side decodes those same codes, so the two sides must change together. Saving a payment
 * clears its future rows, writes the current ones and then upserts the payment row; updatePayments
 * repeats this for each payment inside one transaction.
 */
package com.welnemex.android.database.payment

import android.database.Cursor
import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.Cursors
import com.welnemex.android.database.framework.util.deleteWhereMatchesList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.merchant.persistence.mappers.toDatabase as toPaymentMethodDatabase
import com.welnemex.android.merchant.persistence.mappers.toPaymentMethod
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.FuturePaymentStatus
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Implements PaymentDao over paymentTable and futurePaymentTable; each query goes through
 * database, which is fetched from the manager on every use.
 */
class SqlitePaymentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val paymentTable: PaymentTable,
    private val futurePaymentTable: FuturePaymentTable
) : PaymentDao {

    /**
     * A getter rather than a stored field, so each call asks the manager for its current database.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    private val paymentPartnerStatusMapping = mapOf(
        -1 to PaymentPartnerStatus.NONE,
        0 to PaymentPartnerStatus.SCHEDULED,
        1 to PaymentPartnerStatus.PENDING,
        2 to PaymentPartnerStatus.PROCESSED,
        3 to PaymentPartnerStatus.PAID,
        4 to PaymentPartnerStatus.STOPPED,
        5 to PaymentPartnerStatus.CANCELLED,
        6 to PaymentPartnerStatus.RETURNED,
        7 to PaymentPartnerStatus.REFUNDED,
        8 to PaymentPartnerStatus.RESUBMITTED,
        9 to PaymentPartnerStatus.SETTLED,
        10 to PaymentPartnerStatus.PENDING_SKIP,
        11 to PaymentPartnerStatus.SKIPPED,
        12 to PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED,
        13 to PaymentPartnerStatus.PAYMENT_APPROVED,
        14 to PaymentPartnerStatus.UNKNOWN
    )

    /**
     * Codes for the RUSH_OPTION column, which is written only for single schedules and read only
     * when FREQUENCY_TYPE is 0.
     */
    private val rushOptionMapping = mapOf(
        0 to RushOption.STANDARD,
        1 to RushOption.OVERNIGHT,
        2 to RushOption.SECOND_DAY,
        3 to RushOption.SECOND_DAY_ECONOMY
    )

    /**
     * Looks the row up by WELNEMEX_ID with every payment column. A null item from the cursor becomes
     * None.
     */
    override fun getPartialPayment(paymentId: PaymentId): Option<PartialPayment> {
        // This query fetches every payment column, although toPartialPayment reads only eight of
        // them.
        return Cursors.consumeCursorAsItem(
            database.query(
                paymentTable.name,
                paymentTable.columns,
                PaymentTable.WELNEMEX_ID.toString() + " =?",
                arrayOf(paymentId.id),
                null,
                null,
                null
            )
        ) { it.toPartialPayment() }
            .toOption()
    }

    /**
     * Lists one payee's payments with the latest process date first; PROCESS_DATE holds
     * LocalDate.toString text in ISO year-month-day form, so descending text order is also
     * descending date order.
     */
    override fun observePaymentsByPayee(payeeId: PayeeId): Flowable<List<Payment>> =
        paymentTable.observingRead {
            // Each row is mapped by toPayment, which runs its own future-payment query while this
            // cursor is still being consumed.
            Cursors.consumeCursorAsList(
                database.query(
                    paymentTable.name,
                    paymentTable.columns,
                    "${PaymentTable.PAYEE_WELNEMEX_ID} = ?",
                    arrayOf(payeeId.id),
                    null,
                    null,
                    "${PaymentTable.PROCESS_DATE} DESC"
                )
            ) { it.toPayment() }
        }

    /**
     * Emits None when no row has this WELNEMEX_ID, otherwise the fully mapped payment with its
     * future payments.
     */
    override fun observePayment(paymentId: PaymentId): Flowable<Option<Payment>> =
        paymentTable.observingRead { readPaymentByWelnemexId(paymentId.id) }

    /**
     * Every payment row, newest process date first, each mapped through toPayment.
     */
    override fun observePayments(): Flowable<List<Payment>> =
        paymentTable.observingRead {
            Cursors.consumeCursorAsList(
                database.query(
                    paymentTable.name,
                    paymentTable.columns,
                    null,
                    null,
                    null,
                    null,
                    "${PaymentTable.PROCESS_DATE} DESC"
                )
            ) { it.toPayment() }
        }

    /**
     * The projection lists exactly the eight columns that toPartialPayment reads, so a field added
     * to that mapper needs its column added here too, or the cursor lookup for it fails.
     */
    override fun observePartialPayments(): Flowable<List<PartialPayment>> =
        paymentTable.observingRead {
            Cursors.consumeCursorAsList(
                database.query(
                    paymentTable.name,
                    arrayOf(
                        PaymentTable.WELNEMEX_ID,
                        PaymentTable.PAYEE_WELNEMEX_ID,
                        PaymentTable.PARTNER_STATUS,
                        PaymentTable.PROCESS_DATE,
                        PaymentTable.ESTIMATED_ARRIVAL_DATE,
                        PaymentTable.AMOUNT,
                        PaymentTable.FREQUENCY_TYPE,
                        PaymentTable.ACCOUNT_WELNEMEX_ID
                    ),
                    null,
                    null,
                    null,
                    null,
                    "${PaymentTable.PROCESS_DATE} DESC"
                )
            ) { it.toPartialPayment() }
        }

    /**
     * Gives the same rows and order as observePayments, but walks the cursor by hand and closes it
     * through use.
     */
    override fun observePaymentsOrderedByProcessDate(): Flowable<List<Payment>> =
        paymentTable.observingRead {
            database.query(
                paymentTable.name,
                paymentTable.columns,
                null,
                null,
                null,
                null,
                "${PaymentTable.PROCESS_DATE} DESC"
            ).use { cursor ->
                buildList {
                    // moveToFirst returns false on an empty cursor, so no rows gives an empty list
                    // rather than a failed read of row zero.
                    if (cursor.moveToFirst()) do {
                        add(cursor.toPayment())
                    } while (cursor.moveToNext())
                }
            }
        }

    /**
     * Deletes every future payment of this payment, then sets only PARTNER_STATUS to the STOPPED
     * code (4), leaving the other columns as stored; the two statements are not wrapped in a
     * transaction here.
     */
    override fun stopPaymentByWelnemexId(welnemexId: String) {
        removeFuturePayments(welnemexId)
        database.update(
            paymentTable.name,
            DatabaseColumnContentValues().also {
                it.put(
                    PaymentTable.PARTNER_STATUS,
                    paymentPartnerStatusMapping.toDatabase(PaymentPartnerStatus.STOPPED)
                )
            },
            "${PaymentTable.WELNEMEX_ID} = ?",
            arrayOf(welnemexId)
        )
    }

    /**
     * Applies a full sync: rows for the inactivated ids are removed, then each given payment is
     * saved through updatePayment.
     */
    override fun updatePayments(payments: List<Payment>, inactivatedPaymentIds: List<PaymentId>) {
        with(database) {
            try {
                // Opens the transaction so the deletes and all the saves are applied as one unit.
                beginTransaction()
                deleteWhereMatchesList(
                    paymentTable.name,
                    PaymentTable.WELNEMEX_ID,
                    inactivatedPaymentIds.map { it.id }
                )
                payments.forEach { payment ->
                    updatePayment(payment)
                }
                // Marks the transaction as successful only once every save has returned; if
                // anything earlier throws, this is skipped and endTransaction closes the
                // transaction without marking it successful.
                setTransactionSuccessful()
            } finally {
                // Runs in finally so the transaction is always ended, even when a save throws.
                endTransaction()
            }
        }
    }

    /**
     * Replaces the stored future payments rather than merging them: all rows linked to this
     * payment are deleted, then the current list is written, so a payment changed from a recurring
     * to a single schedule keeps no future rows.
     */
    override fun updatePayment(payment: Payment) {
        val welnemexId = payment.id.id
        removeFuturePayments(welnemexId)
        // Future rows are written before the payment row; each one carries this payment's id as
        // its link.
        payment.getFuturePayments().forEach { futurePayment ->
            updateFuturePayment(futurePayment, payment.id)
        }
        // The row is keyed by the WELNEMEX_ID column value, so saving the same payment twice
        // addresses the same row.
        database.updateOrInsertByWelnemexId(
            paymentTable.name,
            payment.toContentValues(),
            welnemexId,
            PaymentTable.WELNEMEX_ID.columnName
        )
    }

    /**
     * Single-row lookup by WELNEMEX_ID with all columns; a null item from the cursor becomes None.
     */
    private fun readPaymentByWelnemexId(welnemexId: String): Option<Payment> =
        Cursors.consumeCursorAsItem(
            database.query(
                paymentTable.name,
                paymentTable.columns,
                PaymentTable.WELNEMEX_ID.toString() + " =?",
                arrayOf(welnemexId),
                null,
                null,
                null
            )
        ) { it.toPayment() }
            .toOption()

    /**
     * Removes every future payment row whose PAYMENT_WELNEMEX_ID equals the given id; rows of
     * other payments are untouched.
     */
    private fun removeFuturePayments(paymentId: String) {
        database.delete(
            futurePaymentTable.name,
            FuturePaymentTable.PAYMENT_WELNEMEX_ID.columnName + " = ?",
            arrayOf(paymentId)
        )
    }

    /**
     * Upserts a future payment keyed by its own WELNEMEX_ID, storing the parent payment id
     * alongside it.
     */
    private fun updateFuturePayment(futurePayment: FuturePayment, paymentId: PaymentId) {
        database.updateOrInsertByWelnemexId(
            futurePaymentTable.name,
            futurePayment.toContentValues(paymentId),
            futurePayment.id.id,
            FuturePaymentTable.WELNEMEX_ID.columnName
        )
    }

    /**
     * Only a recurring schedule carries future payments; a single schedule yields an empty list,
     * so nothing is written for it.
     */
    private fun Payment.getFuturePayments(): List<FuturePayment> =
        (schedule as? PaymentSchedule.RecurringSchedule)?.futurePayments.orEmpty()

    /**
     * isRecurring is derived from FREQUENCY_TYPE: 0 (single) gives false, and any recurring code 1
     * to 9 gives true, e.g. a monthly payment stored as 4 reads as recurring.
     */
    private fun Cursor.toPartialPayment() =
        PartialPayment(
            id = PaymentId(getString(PaymentTable.WELNEMEX_ID)),
            payeeId = PayeeId(getString(PaymentTable.PAYEE_WELNEMEX_ID)),
            accountId = AccountId(getString(PaymentTable.ACCOUNT_WELNEMEX_ID)),
            status = paymentPartnerStatusMapping.toDomain(getInt(PaymentTable.PARTNER_STATUS)),
            processDate = LocalDate.parse(getString(PaymentTable.PROCESS_DATE)),
            estimatedArrival = LocalDate.parse(getString(PaymentTable.ESTIMATED_ARRIVAL_DATE)),
            amount = BigDecimal(getString(PaymentTable.AMOUNT)),
            isRecurring = getInt(PaymentTable.FREQUENCY_TYPE) > 0
        )

    // modifier maps a payment column to the name it is read under from the cursor
    private fun Cursor.toPayment(modifier: DatabaseColumn.() -> String = { columnName }): Payment {
        // The payment id is read first because the future-payment query below needs it as its
        // selection argument.
        val paymentId = PaymentId(getString(PaymentTable.WELNEMEX_ID.modifier()))
        // Future payments are sorted by ascending process date, the opposite of the payment lists,
        // so the earliest upcoming one comes first.
        val futurePayments = Cursors.consumeCursorAsList(
            database.query(
                futurePaymentTable.name,
                futurePaymentTable.columns,
                "${FuturePaymentTable.PAYMENT_WELNEMEX_ID} =?",
                arrayOf(paymentId.id),
                null,
                null,
                "${FuturePaymentTable.PROCESS_DATE} ASC"
            )
        ) { cursor -> cursor.toFuturePayment() }

        // Required columns are parsed directly; FEE, COMMENT and MEMO are optional and become null
        // when absent, with FEE then parsed into a BigDecimal only when present.
        return Payment(
            id = paymentId,
            accountId = AccountId(getString(PaymentTable.ACCOUNT_WELNEMEX_ID.modifier())),
            payeeId = PayeeId(getString(PaymentTable.PAYEE_WELNEMEX_ID.modifier())),
            amount = BigDecimal(getString(PaymentTable.AMOUNT.modifier())),
            paymentMethod = getInt(PaymentTable.PAYMENT_METHOD.modifier()).toPaymentMethod(),
            status = paymentPartnerStatusMapping.toDomain(getInt(PaymentTable.PARTNER_STATUS.modifier())),
            processDate = LocalDate.parse(getString(PaymentTable.PROCESS_DATE.modifier())),
            estimatedArrival = LocalDate.parse(getString(PaymentTable.ESTIMATED_ARRIVAL_DATE.modifier())),
            fee = getOptionString(PaymentTable.FEE.modifier()).orNull()?.let(::BigDecimal),
            comment = getOptionString(PaymentTable.COMMENT.modifier()).orNull(),
            memo = getOptionString(PaymentTable.MEMO.modifier()).orNull(),
            schedule = getPaymentSchedule(futurePayments, modifier)
        )
    }

    /**
     * Decodes FREQUENCY_TYPE with the same codes that RecurringScheduleFrequency.toContentValues
     * writes. START_DATE is parsed before the branch, so every type needs it. The loaded future
     * payments are kept only for recurring types, e.g. code 5 gives TwiceMonthly with both day
     * columns plus an expiration. Any code outside 0 to 9 throws.
     */
    private fun Cursor.getPaymentSchedule(
        futurePayments: List<FuturePayment>,
        modifier: DatabaseColumn.() -> String
    ): PaymentSchedule {
        val startDate = LocalDate.parse(getString(PaymentTable.START_DATE.modifier()))
        return when (getInt(PaymentTable.FREQUENCY_TYPE.modifier())) {
            // Code 0 is the single schedule, the only type that reads RUSH_OPTION and the only one
            // with no expiration.
            0 -> PaymentSchedule.SingleSchedule(
                startDate = startDate,
                rushOption = rushOptionMapping.toDomain(getInt(PaymentTable.RUSH_OPTION.modifier()))
            )
            1 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.Weekly,
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            2 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.EveryOtherWeek,
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            3 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.EveryFourWeeks,
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            // Codes 4, 6, 7 and 8 read one day from FIRST_DAY_OF_MONTH; code 5 also reads
            // SECOND_DAY_OF_MONTH; codes 1, 2, 3 and 9 read no day columns.
            4 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.Monthly(
                    dayOfMonth = getInt(PaymentTable.FIRST_DAY_OF_MONTH.modifier())
                ),
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            5 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.TwiceMonthly(
                    firstDayOfMonth = getInt(PaymentTable.FIRST_DAY_OF_MONTH.modifier()),
                    secondDayOfMonth = getInt(PaymentTable.SECOND_DAY_OF_MONTH.modifier())
                ),
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            6 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.EveryOtherMonth(
                    dayOfMonth = getInt(PaymentTable.FIRST_DAY_OF_MONTH.modifier())
                ),
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            7 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.EveryThreeMonths(
                    dayOfMonth = getInt(PaymentTable.FIRST_DAY_OF_MONTH.modifier())
                ),
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            8 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.EverySixMonths(
                    dayOfMonth = getInt(PaymentTable.FIRST_DAY_OF_MONTH.modifier())
                ),
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            9 -> PaymentSchedule.RecurringSchedule(
                frequency = RecurringScheduleFrequency.Annual,
                startDate = startDate,
                expiration = getPaymentExpiration(modifier),
                futurePayments = futurePayments
            )
            else -> throw IllegalStateException("Unknown frequency type entered into Database")
        }
    }

    /**
     * Decodes EXPIRATION_TYPE with the codes PaymentExpiration.toContentValues writes: 0 reads
     * NUMBER_OF_OCCURRENCES, 1 parses END_DATE, 2 needs no further column, and anything else
     * throws.
     */
    private fun Cursor.getPaymentExpiration(
        modifier: DatabaseColumn.() -> String
    ): PaymentExpiration {
        return when (getInt(PaymentTable.EXPIRATION_TYPE.modifier())) {
            0 -> PaymentExpiration.Occurrences(
                occurrences = getInt(PaymentTable.NUMBER_OF_OCCURRENCES.modifier())
            )
            1 -> PaymentExpiration.ExpirationDate(
                expirationDate = LocalDate.parse(getString(PaymentTable.END_DATE.modifier()))
            )
            2 -> PaymentExpiration.Infinite
            else -> throw IllegalStateException("Unknown expiration type entered into Database")
        }
    }

    /**
     * Builds the payment row; the modifier used on read is not applied here, so values always go
     * under the plain column names.
     */
    private fun Payment.toContentValues() =
        DatabaseColumnContentValues().apply {
            put(PaymentTable.WELNEMEX_ID, id.id)
            put(PaymentTable.ACCOUNT_WELNEMEX_ID, accountId.id)
            put(PaymentTable.PAYEE_WELNEMEX_ID, payeeId.id)
            // toPlainString avoids exponent notation, e.g. BigDecimal("1E+2") is stored as "100",
            // which BigDecimal(String) parses back on read.
            put(PaymentTable.AMOUNT, amount.toPlainString())
            put(PaymentTable.PAYMENT_METHOD, paymentMethod.toPaymentMethodDatabase())
            put(PaymentTable.PARTNER_STATUS, paymentPartnerStatusMapping.toDatabase(status))
            put(PaymentTable.PROCESS_DATE, processDate.toString())
            put(PaymentTable.ESTIMATED_ARRIVAL_DATE, estimatedArrival.toString())
            // Optional values are passed as Option, so a null fee, comment or memo is handed to
            // putOptionString as None instead of a string.
            putOptionString(PaymentTable.FEE, fee?.toPlainString().toOption())
            putOptionString(PaymentTable.COMMENT, comment.toOption())
            putOptionString(PaymentTable.MEMO, memo.toOption())
            // Adds the schedule columns, whose set depends on the schedule type.
            putAll(toScheduleContentValues())
        }

    /**
     * Writes only the columns that match the schedule type: single schedules set frequency, start
     * date and rush option, while recurring ones set frequency codes, day columns where needed,
     * start date and expiration columns.
     */
    private fun Payment.toScheduleContentValues(): DatabaseColumnContentValues {
        val values = DatabaseColumnContentValues()
        when (val schedule = this.schedule) {
            is PaymentSchedule.SingleSchedule -> {
                // Code 0 marks a single schedule; getPaymentSchedule and toPartialPayment both
                // depend on it.
                values.put(PaymentTable.FREQUENCY_TYPE, 0)
                values.put(PaymentTable.START_DATE, schedule.startDate.toString())
                values.put(PaymentTable.RUSH_OPTION, rushOptionMapping.toDatabase(schedule.rushOption))
            }
            is PaymentSchedule.RecurringSchedule -> {
                values.putAll(schedule.frequency.toContentValues())
                values.put(PaymentTable.START_DATE, schedule.startDate.toString())
                values.putAll(schedule.expiration.toContentValues())
            }
        }

        return values
    }

    /**
     * Encodes a recurring frequency as codes 1 to 9 plus any day-of-month columns; each number
     * must match the branch in getPaymentSchedule that decodes it.
     */
    private fun PaymentScheduleFrequency.RecurringScheduleFrequency.toContentValues(): DatabaseColumnContentValues {
        val values = DatabaseColumnContentValues()
        when (this) {
            RecurringScheduleFrequency.Weekly -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 1)
            }
            RecurringScheduleFrequency.EveryOtherWeek -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 2)
            }
            RecurringScheduleFrequency.EveryFourWeeks -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 3)
            }
            is RecurringScheduleFrequency.Monthly -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 4)
                // Monthly-type frequencies store their day in FIRST_DAY_OF_MONTH, the column
                // getPaymentSchedule reads for codes 4, 6, 7 and 8.
                values.put(PaymentTable.FIRST_DAY_OF_MONTH, dayOfMonth)
            }
            is RecurringScheduleFrequency.TwiceMonthly -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 5)
                // TwiceMonthly uses both day columns, first then second, in the order
                // getPaymentSchedule reads them back.
                values.put(PaymentTable.FIRST_DAY_OF_MONTH, firstDayOfMonth)
                values.put(PaymentTable.SECOND_DAY_OF_MONTH, secondDayOfMonth)
            }
            is RecurringScheduleFrequency.EveryOtherMonth -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 6)
                values.put(PaymentTable.FIRST_DAY_OF_MONTH, dayOfMonth)
            }
            is RecurringScheduleFrequency.EveryThreeMonths -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 7)
                values.put(PaymentTable.FIRST_DAY_OF_MONTH, dayOfMonth)
            }
            is RecurringScheduleFrequency.EverySixMonths -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 8)
                values.put(PaymentTable.FIRST_DAY_OF_MONTH, dayOfMonth)
            }
            RecurringScheduleFrequency.Annual -> {
                values.put(PaymentTable.FREQUENCY_TYPE, 9)
            }
        }

        return values
    }

    /**
     * Encodes the expiration as EXPIRATION_TYPE 0, 1 or 2, along with the count or the end date
     * where the type needs one.
     */
    private fun PaymentExpiration.toContentValues(): DatabaseColumnContentValues {
        val values = DatabaseColumnContentValues()
        when (this) {
            is PaymentExpiration.Occurrences -> {
                values.put(PaymentTable.EXPIRATION_TYPE, 0)
                values.put(PaymentTable.NUMBER_OF_OCCURRENCES, occurrences)
            }
            is PaymentExpiration.ExpirationDate -> {
                values.put(PaymentTable.EXPIRATION_TYPE, 1)
                // The end date is stored as LocalDate.toString text, which getPaymentExpiration
                // reads back with LocalDate.parse.
                values.put(PaymentTable.END_DATE, expirationDate.toString())
            }
            PaymentExpiration.Infinite -> {
                values.put(PaymentTable.EXPIRATION_TYPE, 2)
            }
        }

        return values
    }


    /**
     * Maps a future payment row; the estimated arrival date, memo and comment are optional and
     * become null when absent, and an unknown status code becomes NOT_RECOGNIZED_BY_CLIENT.
     */
    private fun Cursor.toFuturePayment(): FuturePayment =
        FuturePayment(
            id = FuturePaymentId(getString(FuturePaymentTable.WELNEMEX_ID)),
            status = getInt(FuturePaymentTable.STATUS).futurePaymentStatusFromDatabase(),
            processDate = LocalDate.parse(getString(FuturePaymentTable.PROCESS_DATE)),
            estimatedArrival = getOptionString(FuturePaymentTable.ESTIMATED_ARRIVAL_DATE)
                .orNull()?.let { LocalDate.parse(it) },
            amount = BigDecimal(getString(FuturePaymentTable.AMOUNT)),
            memo = getOptionString(FuturePaymentTable.MEMO).orNull(),
            comment = getOptionString(FuturePaymentTable.COMMENT).orNull()
        )

    /**
     * Builds a future payment row, storing the amount with toPlainString and the dates as
     * LocalDate text, as the payment row does.
     */
    private fun FuturePayment.toContentValues(paymentId: PaymentId): DatabaseColumnContentValues =
        DatabaseColumnContentValues().apply {
            put(FuturePaymentTable.WELNEMEX_ID, id.id)
            put(FuturePaymentTable.STATUS, status.toDatabase())
            put(FuturePaymentTable.PROCESS_DATE, processDate.toString())
            putOptionString(
                FuturePaymentTable.ESTIMATED_ARRIVAL_DATE,
                estimatedArrival?.toString().toOption()
            )
            put(FuturePaymentTable.AMOUNT, amount.toPlainString())
            putOptionString(FuturePaymentTable.MEMO, memo.toOption())
            putOptionString(FuturePaymentTable.COMMENT, comment.toOption())
            // PAYMENT_WELNEMEX_ID links the row to its parent payment. removeFuturePayments and the
            // lookup in toPayment both select by it.
            put(FuturePaymentTable.PAYMENT_WELNEMEX_ID, paymentId.id)
        }

    /**
     * Status codes for the future payment STATUS column; NOT_RECOGNIZED_BY_CLIENT is written as
     * -1.
     */
    private fun FuturePaymentStatus.toDatabase(): Int =
        when (this) {
            FuturePaymentStatus.SCHEDULED -> 0
            FuturePaymentStatus.PENDING -> 1
            FuturePaymentStatus.SKIPPED -> 2
            FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> -1
        }

    /**
     * Reverse of toDatabase for 0, 1 and 2; every other value, including the -1 written above,
     * reads as NOT_RECOGNIZED_BY_CLIENT, so that status round-trips and unknown codes do not
     * throw.
     */
    private fun Int.futurePaymentStatusFromDatabase(): FuturePaymentStatus =
        when (this) {
            0 -> FuturePaymentStatus.SCHEDULED
            1 -> FuturePaymentStatus.PENDING
            2 -> FuturePaymentStatus.SKIPPED
            else -> FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT
        }
}
