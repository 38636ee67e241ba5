package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.left
import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.mapper.toDomain
import com.welnemex.android.externaltransferaccount.ui.R
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import org.junit.Assert.assertEquals
import org.junit.Test

class ExternalTransferAccountDetailsViewModelStateTest {

    /**
     * Both instants are taken when the test instance is made, three days ahead and one day back,
     * so each lies clearly on one side of the current time.
     */
    private val later = Instant.now().plus(3, DAYS)
    private val earlier = Instant.now().minus(1, DAYS)

    /**
     * Only the status and the expiry vary between states. left() puts the pending account on the
     * Left side of the Either the state holds.
     */
    private fun pending(status: String, expires: Instant) = ExternalTransferAccountDetailsViewModelState(
        account = NetworkPendingExternalTransferAccount("e1", "****1234", "Other bank", "Checking", "Big Bank", "011000015",
            status, expires.toString()).toDomain().left(),
        institutionAbilitiesVo = null, modifiedAccountName = "Other bank", accountNumber = null, dialog = null, progressDialog = null,
    )

    /** What the details screen shows: amount inputs, "send deposits again" button, alert. */
    private fun ExternalTransferAccountDetailsViewModelState.offers() =
        Triple(showMicroDepositInputs, showInitiateMicroDepositsButton, alertStatus)

    @Test
    fun theTwoAmountsCanBeSubmittedOnlyOnceBothAreEnteredWhileTheDepositsArePending() {
        val pending = pending("pending", later)
        // While the deposits are pending and unexpired, the inputs are shown, there is no resend
        // button and no alert.
        assertEquals(Triple(true, false, null), pending.offers())
        assertEquals(R.string.deposit_verification_pending_message, pending.message)
        // Submit stays off until both amount inputs are filled; one amount is not enough.
        assertEquals(false, pending.enableSubmit)
        assertEquals(false, pending.copy(amountInputOne = "0.12").enableSubmit)
        assertEquals(true, pending.copy(amountInputOne = "0.12", amountInputTwo = "0.07").enableSubmit)
    }

    @Test
    fun expiredOrFailedDepositsCanBeSentAgainButALockedOutAccountCannot() {
        val expired = pending("pending", earlier)
        // An expired pending status hides the inputs and offers sending the deposits again.
        assertEquals(Triple(false, true, R.string.deposits_expired), expired.offers())
        assertEquals(R.string.micro_deposits_have_expired_message, expired.message)
        // Failed verification with a future expiry also offers sending again.
        assertEquals(Triple(false, true, R.string.verification_failed), pending("verificationFailed", later).offers())
        // lockedOut offers no resend even with an expired date, so the lockout outranks expiry.
        assertEquals(Triple(false, false, R.string.account_blocked), pending("lockedOut", earlier).offers())
    }
}
