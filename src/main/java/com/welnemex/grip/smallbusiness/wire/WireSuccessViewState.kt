package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider

/**
 * Both values are non-null, so every success state carries a message and confirmation number.
 */
interface WireSuccessViewState {
    /**
     * The message to be shown in the success view.
     */
    val message: String

    /**
     * The secondary text from the success view posting the confirmation number
     */
    val confirmationNumber: StringProvider
}
