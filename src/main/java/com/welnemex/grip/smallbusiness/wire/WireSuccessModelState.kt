package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider

/**
 * Internal, so code outside this module reaches it only through WireSuccessViewState.
 */
internal data class WireSuccessModelState(
    override val message: String,
    override val confirmationNumber: StringProvider
) : WireSuccessViewState
