/*
 * Holds immutable state for the two-factor code verification screen, and derives button
 * availability and navigation options from the entered code and the entry point; being property
 * initializers, they are recomputed whenever copy() builds a new state.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.containsOnlyDigits

data class TwoFactorVerificationViewState(
    val dialog: Pair<VerificationDialogType, ConfirmationDialogViewState>?,
    val enrollmentId: String?,
    val verificationCode: String,
    val verificationType: VerificationType,
    val deliveryMethod: DeliveryMethod?,
    val rememberDevice: Boolean?,
    val loading: Boolean,
    @StringRes
    val showErrorBanner: Int?,
    val hasAdditionalDeliveryMethods: Boolean,
    val entryPoint: TwoFactorEntryPoint,
) {
    /**
     * An empty code keeps Verify disabled whatever containsOnlyDigits returns.
     */
    val isVerifyEnabled = verificationCode.isNotEmpty() && verificationCode.containsOnlyDigits()
    /**
     * Offered only to returning users who have other delivery methods.
     */
    val shouldShowTryAnotherWay = entryPoint == TwoFactorEntryPoint.RETURNING_USER && hasAdditionalDeliveryMethods
    /**
     * Up navigation is offered only when the screen is reached from enrollment.
     */
    val isUpEnabled = entryPoint == TwoFactorEntryPoint.ENROLLMENT
}
