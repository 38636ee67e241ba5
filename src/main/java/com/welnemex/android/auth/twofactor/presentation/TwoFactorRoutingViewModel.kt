/*
 * Decides, when the view model is created, which two-factor screen opens first, and sends that one
 * direction through the navigation event. The choice depends on the entry point in the route
 * arguments and, for returning users, on the auth method; most branches pass the incoming
 * arguments on. Entry points not listed in the when send nothing. Factory builds the view model
 * from the route arguments through a ViewModelProvider.Factory.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorAuthenticatorAppVerification
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorEnrolledMethodsScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorIntro
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen.toEnrolledMethodSelection
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen.toExternalAuthVerification
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen.toSymantecVerification
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorIntro
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorVerification
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorVerificationScreen
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.AuthMethod

internal class TwoFactorRoutingViewModel(
    args: TwoFactorRoutingScreen.Args,
) : ViewModel() {
    /**
     * Navigation event the screen observes; it is written only in init, so each view model
     * instance sends at most one direction.
     */
    val navigation = NavigationLiveEvent()

    init {
        // Routing runs in the constructor, not in a method, so creating the view model is all it
        // takes to start it.
        when (args.entryPoint) {
            // New enrollments go to the intro screen, and the intro args carry no data from the
            // route.
            TwoFactorEntryPoint.ENROLLMENT -> {
                navigation.navigate(
                    NavDslDirection(
                        toTwoFactorIntro,
                        TwoFactorIntro.Args,
                    ),
                )
            }

            TwoFactorEntryPoint.RETURNING_USER -> {
                // This entry point is when the user is in the login flow and needs 2fa verification
                // to continue the flow.
                // If the auth method is null the user goes through method selection to
                // resolve which auth method they should get next.
                when (args.authMethod) {
                    // WELNEMEX_OTP, EMAIL and AUTHY all go to the same verification screen with
                    // the same forwarded fields. Only verificationType differs (PHONE, EMAIL or
                    // AUTHY), so a change to the forwarded args must be made in all three
                    // branches.
                    AuthMethod.WELNEMEX_OTP -> {
                        navigation.navigate(
                            NavDslDirection(
                                toTwoFactorVerification,
                                TwoFactorVerificationScreen.Args(
                                    enrollmentId = args.enrollmentId,
                                    verificationType = VerificationType.PHONE,
                                    deliveryMethod = args.deliveryMethod,
                                    email = args.email,
                                    phone = args.phone,
                                    entryPoint = args.entryPoint,
                                ),
                            ),
                        )
                    }

                    AuthMethod.EMAIL -> {
                        navigation.navigate(
                            NavDslDirection(
                                toTwoFactorVerification,
                                TwoFactorVerificationScreen.Args(
                                    enrollmentId = args.enrollmentId,
                                    verificationType = VerificationType.EMAIL,
                                    deliveryMethod = args.deliveryMethod,
                                    email = args.email,
                                    phone = args.phone,
                                    entryPoint = args.entryPoint,
                                ),
                            ),
                        )
                    }

                    // Authenticator apps go to external verification. The !! means the route must
                    // carry a nickname for TOTP, or construction throws a NullPointerException.
                    AuthMethod.TOTP -> {
                        navigation.navigate(
                            NavDslDirection(
                                toExternalAuthVerification,
                                TwoFactorAuthenticatorAppVerification.Args(
                                    authenticationCode = args.authenticationCode,
                                    nickname = args.nickname!!,
                                    symantecAuth = false,
                                    entryPoint = args.entryPoint,
                                ),
                            ),
                        )
                    }

                    AuthMethod.AUTHY -> {
                        navigation.navigate(
                            NavDslDirection(
                                toTwoFactorVerification,
                                TwoFactorVerificationScreen.Args(
                                    enrollmentId = args.enrollmentId,
                                    verificationType = VerificationType.AUTHY,
                                    deliveryMethod = args.deliveryMethod,
                                    email = args.email,
                                    phone = args.phone,
                                    entryPoint = args.entryPoint,
                                ),
                            ),
                        )
                    }

                    // Symantec VIP reuses the authenticator-app args type with symantecAuth set to
                    // true. The code and nickname are null, so neither incoming value is passed
                    // on.
                    AuthMethod.SYMANTEC_VIP -> {
                        navigation.navigate(
                            NavDslDirection(
                                toSymantecVerification,
                                TwoFactorAuthenticatorAppVerification.Args(
                                    authenticationCode = null,
                                    nickname = null,
                                    symantecAuth = true,
                                    entryPoint = args.entryPoint,
                                ),
                            ),
                        )
                    }

                    // error() throws IllegalStateException from init, so creating the view model
                    // fails for this method and no navigation is sent.
                    AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> {
                        error(message = "Not able to navigate to unknown method")
                    }

                    // In the case of null we route the user through method selection to resolve the method
                    null -> {
                        navigation.navigate(
                            NavDslDirection(
                                toEnrolledMethodSelection,
                                TwoFactorEnrolledMethodsScreen.Args,
                            ),
                        )
                    }
                }
            }

            // This entry point ignores the auth method and goes straight to method selection, the
            // same place a returning user with a null method reaches.
            TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION -> {
                navigation.navigate(
                    NavDslDirection(
                        toEnrolledMethodSelection,
                        TwoFactorEnrolledMethodsScreen.Args,
                    ),
                )
            }

            else -> {}
        }
    }

    /**
     * Factory is a plain class rather than a companion object, so callers create an instance and
     * pass the route arguments to create.
     */
    class Factory {
        fun create(args: TwoFactorRoutingScreen.Args): ViewModelProvider.Factory =
            viewModelFactory {
                // The lambda builds a view model bound to the args captured by this create call.
                TwoFactorRoutingViewModel(args)
            }
    }
}
