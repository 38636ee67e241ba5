/*
 * One-shot requests for the sign-in screen to launch: feedback with a report, a call, or
 * AuthyDownloadLink.
 */
package com.welnemex.grip.signin

import com.welnemex.android.settings.model.DiagnosticReport

sealed class SignInIntentToLaunch {
    data class SendFeedback(
        val diagnosticReport: DiagnosticReport
    ) : SignInIntentToLaunch()
    data class CallInstitution(val phoneNumber: String) : SignInIntentToLaunch()
    object AuthyDownloadLink : SignInIntentToLaunch()
}
