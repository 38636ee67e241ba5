/*
 * Holds the display data for one selectable delivery method row.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * title is an Int rather than text, and id is nullable, so a row may have no enrollment.
 */
data class RenderableDeliveryMethod(
    val id: EnrollmentId?,
    val title: Int,
    val description: StringProvider,
    val isSelected: Boolean,
    val deliveryMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod>,
)
