/*
 * Display data for one suggested contact: its Contact, an initials-or-image avatar, an optional
 * drawable icon, and name and token texts resolved later from a context.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import androidx.annotation.DrawableRes
import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact

data class SuggestedContact(
    val contact: Contact,
    val avatar: Coproduct2<StringProvider, String>,
    @DrawableRes val icon: Int?,
    val name: StringProvider,
    val token: StringProvider,
)
