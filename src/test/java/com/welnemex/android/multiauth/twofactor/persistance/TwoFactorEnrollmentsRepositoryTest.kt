/*
 * Checks how TwoFactorEnrollmentsRepository rewrites its stored TwoFactorEnrollments when an
 * enrolled method is removed or a token credential is added or removed. Each test starts from a
 * repository seeded with an email enrollment and an authenticator-app enrollment, with email as
 * the default. It changes the repository through its own methods and reads the result back through
 * `stored`.
 */
package com.welnemex.android.multiauth.twofactor.persistance

import arrow.core.Some
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import org.junit.Assert.assertEquals
import org.junit.Test

/** Settings "two-factor methods": the stored enrollments after a method is removed or a token added. */
class TwoFactorEnrollmentsRepositoryTest {

    private val email = TwoFactorAuthEmailEnrollment(EnrollmentId("e-1"), null, "j@bank.example", true)
    private val app = TwoFactorExternalAuthenticatorEnrollment(EnrollmentId("t-1"), null, true, "Phone app")
    private val repository = TwoFactorEnrollmentsRepository().apply {
        // The first and third arguments make the email enrollment (id e-1) the default, so
        // removals can be checked against it.
        enrollments.value = Some(TwoFactorEnrollments(AuthMethod.EMAIL, null, EnrollmentId("e-1"), listOf(email, app), emptyList()))
    }
    /**
     * orNull()!! unwraps the Option, so a value left as None fails here with a
     * NullPointerException rather than at an assertion.
     */
    private val stored get() = repository.enrollments.value.orNull()!!

    @Test
    fun removingAMethodClearsTheDefaultOnlyWhenItWasTheDefault() {
        // The app enrollment is not the default, so removing it drops it from the list and leaves
        // both default fields as they were.
        repository.removeEnrolledMethod(app)
        assertEquals(TwoFactorEnrollments(AuthMethod.EMAIL, null, EnrollmentId("e-1"), listOf(email), emptyList()), stored)

        // Removing the default enrollment clears the default method and the default id to null, as
        // well as removing it from the list.
        repository.removeEnrolledMethod(email)
        assertEquals(TwoFactorEnrollments(null, null, null, emptyList(), emptyList()), stored)
    }

    @Test
    fun aSymantecTokenStartsTheSymantecEnrollmentOrJoinsIt() {
        // The first token has no enrollment to join, so a new one is appended after email and app,
        // carrying this call's string and flag. The second call joins that enrollment, and its own
        // string and flag are not kept, as the expected value shows. Removing VSST1 then leaves
        // only VSST2.
        repository.addSymantecCredential("2021-03-04", true, SymantecCredentialId("VSST1"))
        repository.addSymantecCredential("2022-01-01", false, SymantecCredentialId("VSST2"))
        repository.removeSymantecCredential(SymantecCredentialId("VSST1"))
        val vip = TwoFactorAuthSymantecEnrollment("2021-03-04", true, listOf(SymantecCredential(SymantecCredentialId("VSST2"))))
        assertEquals(listOf(email, app, vip), stored.enrolledAuthMethods)
    }

    @Test
    fun aSymantecTokenJoinsAnEnrollmentThatCameWithoutTokens() {
        // Replaces the methods with an enrollment whose credential list is null, so the add below
        // has to join that enrollment rather than append a second one.
        repository.enrollments.value = Some(stored.copy(enrolledAuthMethods = listOf(email, TwoFactorAuthSymantecEnrollment("2021-03-04", true, null))))
        repository.addSymantecCredential("2022-01-01", false, SymantecCredentialId("VSST2"))
        val vip = TwoFactorAuthSymantecEnrollment("2021-03-04", true, listOf(SymantecCredential(SymantecCredentialId("VSST2"))))
        assertEquals(listOf(email, vip), stored.enrolledAuthMethods)
    }
}
