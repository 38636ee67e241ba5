/*
 * Carries the messages for the account-created success screen, where only the primary message is
 * required.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import com.welnemex.android.common.ui.StringProvider

data class CreateExternalTransferAccountSuccessViewState(
    val primaryMessage: StringProvider,
    val secondaryMessage: StringProvider?,
)
