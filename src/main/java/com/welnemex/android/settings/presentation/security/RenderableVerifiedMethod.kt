/*
 * Groups one verified auth method's header display data with its item rows.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.AuthMethod

/**
 * buttonState, which picks the header control, is a separate field from isPrimary.
 */
data class RenderableVerifiedMethod(
    val title: StringProvider,
    val image: Int,
    val buttonState: HeaderButtonState,
    val isPrimary: Boolean,
    val authMethod: AuthMethod,
    val renderableVerifiedItems: List<RenderableVerifiedMethodItem>
)
