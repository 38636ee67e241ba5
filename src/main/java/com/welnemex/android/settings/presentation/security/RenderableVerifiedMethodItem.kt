/*
 * Holds the display data for one row in a RenderableVerifiedMethod's renderableVerifiedItems list.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * enrollmentId, symantecCredential, deliveryMethod and title are nullable, so a row may lack any
 * of them, and showPrimaryOption is set separately from isPrimary.
 */
data class RenderableVerifiedMethodItem(
    val enrollmentId: EnrollmentId?,
    val symantecCredential: SymantecCredential?,
    val type: TwoFactorEnrolledMethod,
    val deliveryMethod: DeliveryMethod?,
    val title: String?,
    val description: StringProvider,
    val isPrimary: Boolean,
    val showPrimaryOption: Boolean,
)
