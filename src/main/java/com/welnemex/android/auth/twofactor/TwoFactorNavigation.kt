/*
 * Builds the two-factor part of a fragment navigation graph: each fragment call registers one
 * screen class under a destination id, and each defaultAction inside it adds an action from that
 * screen to a target destination id. Control starts at the routing screen, which forwards to
 * intro, code verification, authenticator-app verification or the enrolled-method list. Enrollment
 * runs from intro or the method list through an email, phone, Authy or Symantec screen into one of
 * the two verification screens. Both verification screens end on the success screen.
 */
package com.welnemex.android.auth.twofactor

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.common.ui.navigation.defaultAction

/**
 * Sets no start destination, so the calling graph decides where the flow opens. The routing screen
 * is the only destination here that no declared action targets.
 */
fun NavGraphBuilder.twoFactorNavigation() {
    // Every action from the routing screen passes a third argument pairing the routing screen's
    // own id with true. No action on any other screen passes this argument.
    fragment<TwoFactorRoutingFragment>(TwoFactorDestinations.TwoFactorRoutingScreen.id) {
        defaultAction(TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorIntro, TwoFactorDestinations.TwoFactorIntro.id,
            TwoFactorDestinations.TwoFactorRoutingScreen.id to true
        )
        defaultAction(TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorVerification, TwoFactorDestinations.TwoFactorVerificationScreen.id,
            TwoFactorDestinations.TwoFactorRoutingScreen.id to true
        )
        // This action and toSymantecVerification below both open the authenticator-app
        // verification destination. The two routes share one verification screen and differ only
        // in the action id used.
        defaultAction(TwoFactorDestinations.TwoFactorRoutingScreen.toExternalAuthVerification, TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id,
            TwoFactorDestinations.TwoFactorRoutingScreen.id to true
        )
        defaultAction(TwoFactorDestinations.TwoFactorRoutingScreen.toSymantecVerification, TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id,
            TwoFactorDestinations.TwoFactorRoutingScreen.id to true
        )
        defaultAction(TwoFactorDestinations.TwoFactorRoutingScreen.toEnrolledMethodSelection, TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.id,
            TwoFactorDestinations.TwoFactorRoutingScreen.id to true
        )
    }

    fragment<TwoFactorEmailEnrollmentFragment>(TwoFactorDestinations.TwoFactorEmailEnrollment.id) {
        defaultAction(TwoFactorDestinations.TwoFactorEmailEnrollment.toTwoFactorEmailVerification, TwoFactorDestinations.TwoFactorVerificationScreen.id)
    }

    fragment<TwoFactorPhoneEnrollmentFragment>(TwoFactorDestinations.TwoFactorPhoneEnrollment.id) {
        defaultAction(TwoFactorDestinations.TwoFactorPhoneEnrollment.toTwoFactorPhoneVerification, TwoFactorDestinations.TwoFactorVerificationScreen.id)
    }

    // From code verification the flow can finish, open the enrolled-method list, or restart
    // enrollment at intro. The list can send the user back here or to the authenticator-app
    // screen, so try-another-way can cycle between them.
    fragment<TwoFactorVerificationFragment>(TwoFactorDestinations.TwoFactorVerificationScreen.id) {
        defaultAction(TwoFactorDestinations.TwoFactorVerificationScreen.toTwoFactorSuccessScreen, TwoFactorDestinations.TwoFactorSuccessScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorVerificationScreen.toTryAnotherWay, TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorVerificationScreen.toEnrollment, TwoFactorDestinations.TwoFactorIntro.id)
    }

    // The single exit goes to authenticator-app verification, not to the code-verification screen
    // that email and phone enrollment use.
    fragment<TwoFactorSymantecEnrollmentFragment>(TwoFactorDestinations.TwoFactorSymantecEnrollment.id) {
        defaultAction(TwoFactorDestinations.TwoFactorSymantecEnrollment.toVerification, TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id)
    }

    // Mirrors the code-verification screen's three exits under differently named action ids
    // (toSuccessFragment, toEnrollmentFlow). Code shared between the two screens must therefore
    // use each screen's own constants.
    fragment<TwoFactorExternalAuthenticatorVerificationFragment>(TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id) {
        defaultAction(TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toSuccessFragment, TwoFactorDestinations.TwoFactorSuccessScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toTryAnotherWay, TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toEnrollmentFlow, TwoFactorDestinations.TwoFactorIntro.id)
    }

    fragment<TwoFactorAuthyDeliveryMethodsFragment>(TwoFactorDestinations.TwoFactorAuthyMethodSelection.id) {
        defaultAction(TwoFactorDestinations.TwoFactorAuthyMethodSelection.toVerificationScreen, TwoFactorDestinations.TwoFactorVerificationScreen.id)
    }

    // This enrollment first passes through the delivery-method selection declared above before it
    // reaches code verification. That makes it a two-step path, unlike email and phone enrollment.
    fragment<TwoFactorAuthyEnrollmentFragment>(TwoFactorDestinations.TwoFactorAuthyEnrollment.id) {
        defaultAction(TwoFactorDestinations.TwoFactorAuthyEnrollment.toTwoFactorAuthyEnrollmentMethodSelection, TwoFactorDestinations.TwoFactorAuthyMethodSelection.id)
    }

    fragment<TwoFactorSetupMethodsFragment>(TwoFactorDestinations.TwoFactorMethodScreen.id) {
        defaultAction(TwoFactorDestinations.TwoFactorMethodScreen.toEmailEnrollment, TwoFactorDestinations.TwoFactorEmailEnrollment.id)
        defaultAction(TwoFactorDestinations.TwoFactorMethodScreen.toVoiceTextEnrollment, TwoFactorDestinations.TwoFactorPhoneEnrollment.id)
        defaultAction(TwoFactorDestinations.TwoFactorMethodScreen.toAuthyEnrollment, TwoFactorDestinations.TwoFactorAuthyEnrollment.id)
        // The external-authenticator choice has no enrollment screen of its own in this graph and
        // goes straight to authenticator-app verification. The toSymantecEnrollment path reaches
        // that same target one step later.
        defaultAction(TwoFactorDestinations.TwoFactorMethodScreen.toExternalAuthenticatorEnrollment, TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id)
        defaultAction(TwoFactorDestinations.TwoFactorMethodScreen.toSymantecEnrollment, TwoFactorDestinations.TwoFactorSymantecEnrollment.id)
    }

    // Intro can open the full method list or go straight to four enrollment screens. The
    // toExternalAuthenticatorEnrollment choice exists only on the method list.
    fragment<TwoFactorIntroFragment>(TwoFactorDestinations.TwoFactorIntro.id) {
        defaultAction(TwoFactorDestinations.TwoFactorIntro.toTwoFactorMethodScreen, TwoFactorDestinations.TwoFactorMethodScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorIntro.toAuthyEnrollment, TwoFactorDestinations.TwoFactorAuthyEnrollment.id)
        defaultAction(TwoFactorDestinations.TwoFactorIntro.toEmailEnrollment, TwoFactorDestinations.TwoFactorEmailEnrollment.id)
        defaultAction(TwoFactorDestinations.TwoFactorIntro.toPhoneEnrollment, TwoFactorDestinations.TwoFactorPhoneEnrollment.id)
        defaultAction(TwoFactorDestinations.TwoFactorIntro.toSymantecEnrollment, TwoFactorDestinations.TwoFactorSymantecEnrollment.id)
    }

    // Declares no outgoing actions, making this screen the end point of the flow within this
    // graph.
    fragment<TwoFactorSuccessFragment>(TwoFactorDestinations.TwoFactorSuccessScreen.id)

    // Reached by try-another-way from both verification screens and from routing. It can send the
    // user to either verification screen but has no action back into enrollment.
    fragment<TwoFactorEnrolledAuthMethodSelectionFragment>(TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.id) {
        defaultAction(TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toVerificationScreen, TwoFactorDestinations.TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toExternalAppVerificationScreen, TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.id)
    }
}
