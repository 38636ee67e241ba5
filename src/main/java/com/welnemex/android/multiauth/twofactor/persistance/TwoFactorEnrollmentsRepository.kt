/*
 * Keeps the user's two-factor enrollments in memory as a state flow and edits them in place. Each
 * public method runs an update that maps over the Option, so every edit does nothing while the
 * value is None. Each method works by copying the current enrollments. Symantec credential edits
 * rebuild the single Symantec enrollment. Removing a method also clears the stored default if the
 * removed method was the default.
 */
package com.welnemex.android.multiauth.twofactor.persistance

import arrow.core.None
import arrow.core.Option

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments

import kotlinx.coroutines.flow.MutableStateFlow

class TwoFactorEnrollmentsRepository {
    /**
     * Starts as None, so until some caller assigns a Some value, every method below leaves the
     * state unchanged.
     */
    val enrollments = MutableStateFlow<Option<TwoFactorEnrollments>>(None)

    fun addSymantecCredential(
        createdOn: String,
        confirmed: Boolean,
        id: SymantecCredentialId
    ) {
        // Only the first Symantec enrollment is used. If its credentials are null, the new
        // credential starts a new list.
        enrollments.update {
            it.map { enrollments ->
                val symantecEnrollment =
                    enrollments.enrolledAuthMethods.filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment>().firstOrNull()
                        ?.let { symantecEnrollment ->
                            symantecEnrollment.copy(
                                credentials = symantecEnrollment.credentials.orEmpty().plus(
                                    SymantecCredential(id)
                                )
                            )
                        }
                // Every enrolled method whose toAuthMethod() is SYMANTEC_VIP is dropped, and then
                // the rebuilt one is appended, so the Symantec enrollment always ends up last in
                // the list.
                if (symantecEnrollment != null) {
                    enrollments.copy(
                        enrolledAuthMethods = enrollments.enrolledAuthMethods.filterNot { enrollment ->
                            enrollment.toAuthMethod() == AuthMethod.SYMANTEC_VIP
                        } + symantecEnrollment
                    )
                } else {
                    // createdOn and confirmed are only used here, when no Symantec enrollment
                    // exists yet; otherwise the existing enrollment keeps its own values.
                    enrollments.copy(
                        enrolledAuthMethods = enrollments.enrolledAuthMethods + TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment(
                            createdOn,
                            confirmed,
                            listOf(SymantecCredential(id))
                        )
                    )
                }
            }
        }
    }

    /**
     * Removes every credential whose id matches. For example, credentials [A, B] with id A become
     * [B]. Removing the last credential leaves an empty list, and the enrollment itself stays.
     */
    fun removeSymantecCredential(
        id: SymantecCredentialId
    ) {
        enrollments.update {
            // A null credential list stays null, and null entries inside the list are kept,
            // because their null credentialId never equals id.
            it.map { enrollments ->
                val symantecEnrollment =
                    enrollments.enrolledAuthMethods.filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment>().firstOrNull()
                        ?.let { symantecEnrollment ->
                            symantecEnrollment.copy(
                                credentials = symantecEnrollment.credentials?.filter { credential ->
                                        id != credential?.credentialId
                                }
                            )
                        }
                if (symantecEnrollment != null) {
                    enrollments.copy(
                        enrolledAuthMethods = enrollments.enrolledAuthMethods.filterNot { enrollment ->
                            enrollment.toAuthMethod() == AuthMethod.SYMANTEC_VIP
                        } + symantecEnrollment
                    )
                } else {
                    // With no Symantec enrollment there is nothing to remove, so the value is
                    // returned as it was.
                    enrollments
                }
            }
        }
    }

    /**
     * Email, phone and external-authenticator enrollments count as the default when their id
     * matches defaultEnrollmentId. Symantec and Authy count as the default when their auth method
     * matches defaultAuthMethod.
     */
    fun removeEnrolledMethod(
        twoFactorEnrolledMethod: TwoFactorEnrolledMethod
    ) {
        enrollments.update {
            it.map { enrollments ->
                val isDefault = when (twoFactorEnrolledMethod) {
                    is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> twoFactorEnrolledMethod.id == enrollments.defaultEnrollmentId
                    is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> twoFactorEnrolledMethod.id == enrollments.defaultEnrollmentId
                    is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> enrollments.defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                    is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> enrollments.defaultAuthMethod == AuthMethod.AUTHY
                    is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> twoFactorEnrolledMethod.id == enrollments.defaultEnrollmentId
                }
                // When the removed method was the default, all three default fields are cleared
                // together, so no partial default is left. The defaults are cleared even if the
                // method was not in the list.
                enrollments.copy(
                    enrolledAuthMethods = enrollments.enrolledAuthMethods.filterNot {
                        // Matching uses equality, so every entry equal to the argument is removed.
                        it == twoFactorEnrolledMethod
                    },
                    defaultAuthMethod = if (isDefault) null else enrollments.defaultAuthMethod,
                    defaultEnrollmentId = if (isDefault) null else enrollments.defaultEnrollmentId,
                    defaultDeliveryMethod = if (isDefault) null else enrollments.defaultDeliveryMethod,
                )
            }
        }
    }

    fun addEnrolledMethod(
        twoFactorEnrolledMethod: TwoFactorEnrolledMethod
    ) {
        enrollments.update {
            // The method is appended with no check for duplicates.
            it.map { enrollments ->
                enrollments.copy(
                    enrolledAuthMethods = enrollments.enrolledAuthMethods + twoFactorEnrolledMethod
                )
            }
        }
    }

    /**
     * All three default fields are overwritten together, and nothing checks that the method is
     * enrolled. Passing null for the id or the delivery method clears that field.
     */
    fun updatePrimaryEnrolledMethod(
        defaultEnrollmentId: EnrollmentId?,
        twoFactorEnrolledMethod: AuthMethod,
        deliveryMethod: DeliveryMethod?,
    ) {
        enrollments.update {
            it.map { enrollments ->
                enrollments.copy(
                    defaultEnrollmentId = defaultEnrollmentId,
                    defaultAuthMethod = twoFactorEnrolledMethod,
                    defaultDeliveryMethod = deliveryMethod
                )
            }
        }
    }

    // Replaces the current value with the result of [update] applied to it.
    private fun <T> MutableStateFlow<T>.update(update: (T) -> T) {
        value = update(value)
    }
}
