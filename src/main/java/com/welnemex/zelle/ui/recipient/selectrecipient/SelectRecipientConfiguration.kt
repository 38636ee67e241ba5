/*
 * Lets each caller set the recipient screen's title and the nameMismatchEnabled flag, and decide
 * where to navigate once a contact is picked or the user goes back. Both navigation calls send
 * their result through the given NavigationLiveEvent.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.core.contact.model.Contact

interface SelectRecipientConfiguration {
    val title: StringProvider
    val nameMismatchEnabled: Boolean
    fun navigateForward(liveEvent: NavigationLiveEvent, contact: Contact)
    fun navigateBack(liveEvent: NavigationLiveEvent)
}
