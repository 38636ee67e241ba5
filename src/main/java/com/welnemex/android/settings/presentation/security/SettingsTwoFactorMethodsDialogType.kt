/*
 * Describes which dialog the two-factor methods screen shows: a delete prompt holding either a
 * SymantecCredential or an enrolled method, or Dismiss.
 */
package com.welnemex.android.settings.presentation.security

import arrow.core.Either
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

sealed class SettingsTwoFactorMethodsDialogType {
    data class Delete(
        val credentialOrMethod: Either<SymantecCredential, TwoFactorEnrolledMethod>,
    ) : SettingsTwoFactorMethodsDialogType()

    object Dismiss : SettingsTwoFactorMethodsDialogType()
}
