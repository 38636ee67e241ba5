/*
 * Switches sign-in to the two-factor flow at the recovery code-verification entry, carrying the
 * details given at construction; only step is replaced and the rest of the state is copied
 * through.
 */
package com.welnemex.grip.signin

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

internal class RecoveryCodeVerificationUpdate(
    private val enrollmentId: String?,
    private val authMethod: AuthMethod?,
    private val deliveryMethod: DeliveryMethod?,
    private val email: String?,
    private val phone: String?,
    private val nickname: String?
) : (SignInModelState) -> SignInModelState {
    /**
     * The six values are forwarded unchecked, so any null reaches RecoveryVerifyCode as null.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.TwoFactorFlow(
                entryPoint = TwoFactorEntryStep.RecoveryVerifyCode(
                    enrollmentId = enrollmentId,
                    authMethod = authMethod,
                    deliveryMethod = deliveryMethod,
                    email = email,
                    phone = phone,
                    nickname = nickname
                )
            )
        )
}
