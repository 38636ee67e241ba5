package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider

/**
 * The success section of WiresModelState; screens read it through WireSuccessViewState.
 */
data class WireSuccessModelState(
    override val message: String,
    override val confirmationNumber: StringProvider
) : WireSuccessViewState
