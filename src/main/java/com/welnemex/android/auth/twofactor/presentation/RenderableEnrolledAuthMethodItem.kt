/*
 * Holds display data for one enrolled two-factor method row; description is an Int, while title is
 * a StringProvider.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

data class RenderableEnrolledAuthMethodItem(
    val type: TwoFactorEnrolledMethod,
    val description: Int,
    val title: StringProvider,
    val icon: Int
)
