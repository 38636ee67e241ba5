/*
 * Lets the host decide whether name mismatch is enabled and how to navigate back, or forward with
 * the chosen contact.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.core.contact.model.Contact

interface AddRecipientConfiguration {
    val nameMismatchEnabled: Boolean

    fun navigateBack(navigationLiveEvent: NavigationLiveEvent)

    fun navigateForward(navigationLiveEvent: NavigationLiveEvent, contact: Contact)
}
