/*
 * Pins the rule for when the edit-address form may submit: the address must differ from the
 * original, be complete and well formed, and no submission may already be running.
 */
package com.welnemex.android.settings.presentation.address

import com.welnemex.android.user.model.Address
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EditAddressViewStateTest {

    private val original = Address("1 Main St", null, "Springfield", "IL", "62701")

    /**
     * The defaults differ from the original only in street line one, so each failing case below
     * changes a single thing from a submittable state.
     */
    private fun state(
        street: String = "2 Oak Ave",
        state: String = "IL",
        zip: String = "62701",
        submitting: Boolean = false,
    ) = EditAddressViewState(
        submitting = submitting,
        errorDialog = null,
        changeAddressMethod = null,
        addressChangeRequestText = null,
        conversationsEnabled = false,
        originalAddress = original,
        streetAddressLineOne = street,
        streetAddressLineTwo = "",
        city = "Springfield",
        state = state,
        zip = zip,
        note = "",
    )

    @Test
    fun aChangedCompleteAddressCanBeSubmitted() {
        assertTrue(state().submitEnabled())
    }

    @Test
    fun anIncompleteUnchangedOrPendingAddressCannot() {
        assertFalse(state(state = "ILL").submitEnabled())
        assertFalse(state(zip = "627").submitEnabled())
        assertFalse(state(street = " ").submitEnabled())
        // Every field then matches the original apart from line two, which is "" here against null
        // there, and the case is still expected to count as unchanged.
        assertFalse(state(street = "1 Main St").submitEnabled())
        assertFalse(state(submitting = true).submitEnabled())
    }
}
