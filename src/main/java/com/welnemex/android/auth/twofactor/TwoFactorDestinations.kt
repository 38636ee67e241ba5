/*
 * Defines the navigation destinations of the two-factor authentication flow, one nested object per
 * screen. Each object pairs the screen's resource id with action ids for its outgoing transitions,
 * each taken from newActionId(), and a Parcelable Args type that carries that screen's input
 * across navigation. The routing screen is the flow's starting destination, and the other screens
 * are reached through the actions declared on the screen they come from.
 */
package com.welnemex.android.auth.twofactor

import android.os.Parcelable
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import kotlinx.parcelize.Parcelize

object TwoFactorDestinations {
    val id: Int = R.id.two_factor_destinations
    /**
     * Reading TwoFactorRoutingScreen.id here initializes that nested object together with this
     * one, so its five newActionId calls run first; every other nested object runs its calls only
     * on its own first access.
     */
    val startingDestinationId = TwoFactorRoutingScreen.id

    object TwoFactorRoutingScreen {
        val id = R.id.two_factor_destinations_two_factor_routing_screen
        val toTwoFactorIntro = newActionId()
        val toTwoFactorVerification = newActionId()
        val toExternalAuthVerification = newActionId()
        val toEnrolledMethodSelection = newActionId()
        val toSymantecVerification = newActionId()

        /**
         * Every field except entryPoint is nullable, so a caller fills in only the enrollment
         * details it has, and the routing screen receives this partial set.
         */
        @Parcelize
        data class Args(
            val enrollmentId: String?,
            val authMethod: AuthMethod?,
            val deliveryMethod: DeliveryMethod?,
            val email: String?,
            val phone: String?,
            val nickname: String?,
            val entryPoint: TwoFactorEntryPoint,
            val authenticationCode: String?,
        ) : Parcelable
    }

    object TwoFactorIntro {
        val id = R.id.two_factor_destinations_two_factor_intro
        val toTwoFactorMethodScreen = newActionId()
        val toEmailEnrollment = newActionId()
        val toPhoneEnrollment = newActionId()
        val toAuthyEnrollment = newActionId()
        val toSymantecEnrollment = newActionId()

        /**
         * A parcelized singleton that carries no data, which gives a screen without inputs the
         * same Args shape as the screens that have them; the other enrollment screens and the
         * enrolled-methods screen use the same pattern.
         */
        @Parcelize
        object Args : Parcelable
    }

    /**
     * This Args belongs to the outer object rather than to any one screen; type may be null, and
     * isEnrollment is always required.
     */
    @Parcelize
    data class Args(val type: AuthMethod?, val isEnrollment: Boolean) : Parcelable

    object TwoFactorEmailEnrollment {
        val id = R.id.two_factor_destinations_two_factor_email_enrollment
        val toTwoFactorEmailVerification = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorPhoneEnrollment {
        val id = R.id.two_factor_destinations_two_factor_phone_enrollment
        val toTwoFactorPhoneVerification = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorSymantecEnrollment {
        val id = R.id.two_factor_destinations_two_factor_symantec_vip_enrollment
        val toVerification = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorVerificationScreen {
        val id = R.id.two_factor_destinations_two_factor_verification
        val toTwoFactorSuccessScreen = newActionId()
        val toEnrollment = newActionId()
        val toTryAnotherWay = newActionId()

        /**
         * Unlike the routing Args, this takes a non-null VerificationType instead of an
         * AuthMethod, and it has no nickname or authentication code.
         */
        @Parcelize
        data class Args(
            val enrollmentId: String?,
            val verificationType: VerificationType,
            val deliveryMethod: DeliveryMethod?,
            val email: String?,
            val phone: String?,
            val entryPoint: TwoFactorEntryPoint,
        ) : Parcelable
    }

    object TwoFactorSuccessScreen {
        val id = R.id.two_factor_destinations_two_factor_success_screen

        /**
         * verifyAuthMethod is the only required field here; deliveryMethod and username may be
         * null.
         */
        @Parcelize
        data class Args(
            val verifyAuthMethod: VerifyAuthMethod,
            val deliveryMethod: DeliveryMethod?,
            val username: String?,
        ) : Parcelable
    }

    object TwoFactorMethodScreen {
        val id: Int = R.id.two_factor_destinations_two_factor_method_screen
        val toEmailEnrollment = newActionId()
        val toAuthyEnrollment = newActionId()
        val toVoiceTextEnrollment = newActionId()
        val toExternalAuthenticatorEnrollment = newActionId()
        val toSymantecEnrollment = newActionId()

        /**
         * The list is parcelled as given, so an empty list or duplicate methods reach the method
         * screen unchanged.
         */
        @Parcelize
        data class Args(val authMethods: List<AuthMethod>) : Parcelable
    }

    object TwoFactorAuthyEnrollment {
        val id: Int = R.id.two_factor_destinations_two_factor_authy_enrollment
        val toTwoFactorAuthyEnrollmentMethodSelection = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorAuthyMethodSelection {
        val id: Int = R.id.two_factor_destinations_two_factor_authy_method_selection_screen
        val toVerificationScreen = newActionId()

        /**
         * All three strings are non-null, so the caller must have the email, phone number and
         * country code before navigating here.
         */
        @Parcelize
        data class Args(
            val email: String,
            val phoneNumber: String,
            val countryCode: String,
        ) : Parcelable
    }

    object TwoFactorAuthenticatorAppVerification {
        val id: Int = R.id.two_factor_destinations_two_factor_authenticator_app_enrollment
        val toSuccessFragment = newActionId()
        val toEnrollmentFlow = newActionId()
        val toTryAnotherWay = newActionId()

        /**
         * symantecAuth is a required flag that travels with this screen's input, next to the
         * optional code and nickname.
         */
        @Parcelize
        data class Args(
            val authenticationCode: String?,
            val nickname: String?,
            val symantecAuth: Boolean,
            val entryPoint: TwoFactorEntryPoint,
        ) : Parcelable
    }

    object TwoFactorEnrolledMethodsScreen {
        val id: Int = R.id.two_factor_destinations_two_factor_enrolled_methods_screen
        val toVerificationScreen = newActionId()
        val toExternalAppVerificationScreen = newActionId()

        @Parcelize
        object Args : Parcelable
    }
}
