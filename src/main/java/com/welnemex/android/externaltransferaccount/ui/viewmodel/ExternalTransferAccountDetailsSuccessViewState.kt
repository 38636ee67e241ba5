/*
 * Gives the success screen its title and button as resource ids, a formatted primary message, and
 * an optional secondary message.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import com.welnemex.android.common.ui.StringProvider

interface ExternalTransferAccountDetailsSuccessViewState {
    val title: Int
    val primaryMessage: StringProvider
    val primaryButton: Int
    val secondaryMessage: Int?
}
