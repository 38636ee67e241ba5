/*
 * Every screen the sign-in flow can be on, each a singleton except TwoFactorFlow. TwoFactorFlow
 * carries its entry point so that one step serves the login, enrollment and recovery two-factor
 * screens. The class is sealed, so a when over SignInStep can be exhaustive.
 */
package com.welnemex.grip.signin

sealed class SignInStep {
    object Startup : SignInStep()
    object Welcome : SignInStep()
    object PreCredentialsEula : SignInStep()

    // regular login
    object Credentials : SignInStep()
    object Questions : SignInStep()
    /**
     * As a data class, two TwoFactorFlow steps are equal only when their entry points match.
     */
    data class TwoFactorFlow(val entryPoint: TwoFactorEntryStep): SignInStep()
    object Options : SignInStep()
    object PasswordManagement : SignInStep()
    object UsernameManagement : SignInStep()


    // bill pay flow
    object UserLookup : SignInStep()
    object BillPayQuery : SignInStep()
    object BillPayCredentials : SignInStep()
    object BillPayQuestions : SignInStep()
    object BillPayOptions : SignInStep()

    object PostVerificationEula : SignInStep()

    object Profile : SignInStep()
    object Passcode : SignInStep()
    object EnrollmentEula : SignInStep()

    object EnrollmentCredentials : SignInStep()
    object RecoveryLookup : SignInStep()
    object RecoveryMagicLinkChannelSelection : SignInStep()
    object RecoveryMagicLinkSent : SignInStep()
    object RecoveryMagicLinkVerify : SignInStep()
    object RecoveryResetPassword : SignInStep()
}
