package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.hasNoLimits
import com.welnemex.android.deposit.network.NetworkRemoteDepositLimit
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DepositLimitMappersTest {

    @Test
    fun depositLimitsShowOnlyWhenTheServerSetsALimit() {
        // Today's and this period's usage alone set no limit, so the deposit screen shows none.
        val usageOnly = NetworkRemoteDepositLimit(2, null, "150.50", null, 5, null, "900.00", null, null)
        assertTrue(usageOnly.toDomain().hasNoLimits())

        val single = usageOnly.copy(singleDepositAmountLimit = "2500.00").toDomain()
        assertFalse(single.hasNoLimits())
        // BigDecimal equality also compares scale, so the parsed limit must keep the two decimals
        // of 2500.00.
        assertEquals(BigDecimal("2500.00"), single.singleAmountLimit)
        assertEquals(BigDecimal("150.50"), single.dailyAmount)
        assertFalse(usageOnly.copy(periodDepositsLimit = 20).toDomain().hasNoLimits())
    }
}
