/*
 * Pins when the edit-phone form may submit: every number must be valid, the list must differ from
 * the original, and no submission may be running.
 */
package com.welnemex.android.settings.presentation.phone

import arrow.core.nonEmptyListOf
import com.welnemex.android.user.model.UserPhoneNumber
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EditPhoneViewStateTest {

    /**
     * Home starts empty, and the first test shows that an empty home number still lets the list
     * submit.
     */
    private val original = nonEmptyListOf(UserPhoneNumber("Mobile", "5555550100"), UserPhoneNumber("Home", ""))

    private fun state(mobile: String, home: String = "", submitting: Boolean = false) =
        EditPhoneViewState(
            originalNumbers = original,
            phoneNumbers = nonEmptyListOf(UserPhoneNumber("Mobile", mobile), UserPhoneNumber("Home", home)),
            submitting = submitting,
            errorDialog = null,
        )

    @Test
    fun aChangedValidNumberCanBeSubmitted() {
        assertTrue(state("(555) 555-0199").submitEnabled())
    }

    @Test
    fun anInvalidUnchangedOrPendingListCannot() {
        assertFalse(state("(555) 555-0199", home = "12").submitEnabled())
        // This has the same digits as the original mobile number, only formatted, so it is
        // expected to count as unchanged.
        assertFalse(state("(555) 555-0100").submitEnabled())
        assertFalse(state("(555) 555-0199", submitting = true).submitEnabled())
    }
}
