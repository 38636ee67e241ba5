/*
 * Checks the JSON that TransferApi's registered serializers produce for scheduled-transfer
 * requests, and that a TransferFrequency survives being written and then read back by the
 * registered deserializer. Each test builds a Transfer with the helper, wraps it in an initiate or
 * edit request, and inspects the resulting JSON tree. Dates are relative to the local date when
 * the class is set up, so the start-date rule is checked against today rather than a fixed day.
 */
package com.welnemex.android.transfer.legacy.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.DateUtil
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduledTransferRequestTest {

    // The conversions TransferApi registers for its request bodies, plus the reader sync uses.
    private val gson = gsonBuilder(TransferApi.serializers, listOf(TransferFrequencyDeserializer())).create()
    private val today = LocalDate.now()

    private fun transfer(start: LocalDate, frequency: TransferFrequency) = Transfer(
        Transfer.TEMPORARY_TRANSFER_ID, Some(TransferAccountId("from")), Some(TransferAccountId("to")),
        "1E+2".toBigDecimal(), DateUtil.getTimestampAtStartOfDay(start), None, frequency,
        TransferType.REGULAR_PAYMENT, active = true, readOnly = false, canDelete = true, memo = None,
    )

    /**
     * Turns a request into a JSON tree and fails if it does not serialize to an object.
     */
    private fun body(request: Any) = gson.toJsonTree(request).asJsonObject

    @Test
    fun aTransferStartingTodayIsSentWithoutAStartDateButAnEditKeepsIt() {
        val initiateToday = body(InitiateTransferRequest(transfer(today, TransferFrequency.Once())))
        assertTrue(initiateToday.get("startDate").isJsonNull)
        assertEquals("from", initiateToday.get("fromTransferAccountId").asString)
        // The amount is built from "1E+2", so this requires the plain digits 100 rather than
        // exponent notation.
        assertEquals("100", initiateToday.get("amount").asString)

        val later = today.plusDays(3)
        assertEquals(later.toString(), body(InitiateTransferRequest(transfer(later, TransferFrequency.Once()))).get("startDate").asString)
        // Only the initiate request drops a start date equal to today; an edit of the same
        // transfer still sends it as an ISO date.
        assertEquals(today.toString(), body(EditTransferRequest(transfer(today, TransferFrequency.Once()))).get("startDate").asString)
    }

    @Test
    fun aFrequencyIsWrittenAndReadBackInTheSameShape() {
        val semiMonthly = body(InitiateTransferRequest(transfer(today, TransferFrequency.SemiMonthly(1, 15)))).getAsJsonObject("frequency")
        // Compared as a string, so the key order must match as well as the values.
        assertEquals("""{"unit":"SemiMonthly","day1":1,"day2":15}""", semiMonthly.toString())

        for (frequency in listOf(TransferFrequency.SemiMonthly(1, 15), TransferFrequency.Week(2), TransferFrequency.Once())) {
            val read = gson.fromJson(gson.toJsonTree(frequency), TransferFrequency::class.java)
            assertEquals(frequency, read)
            // isRecurring must be false only for Once and true for the other two.
            assertEquals(frequency !is TransferFrequency.Once, read.isRecurring)
        }
        // A unit the client does not know is read as a one-off, not as an error.
        assertFalse(gson.fromJson("""{"unit":"Fortnight","interval":2}""", TransferFrequency::class.java).isRecurring)
    }
}
