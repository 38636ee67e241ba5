/*
 * Pairs a contact with its display data: an avatar that is either a StringProvider or a String, an
 * optional icon, a name and a token.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact

data class SearchContact(
    val contact: com.welnemex.zelle.core.contact.model.Contact,
    val avatar: Coproduct2<StringProvider, String>,
    val icon: Int?,
    val name: StringProvider,
    val token: StringProvider
)
