/*
 * Picks what an avatar shows: any non-null URL wins and goes in the second slot. Otherwise up to
 * two initials, from the trimmed first and last names and uppercased in the default locale, go in
 * the first slot as a StringProvider.
 */
package com.welnemex.zelle.ui.common.viewmodels.mappers

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.second
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import java.util.Locale

fun mapToAvatarViewState(
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null
): Coproduct2<StringProvider, String> {

    // getOrNull(0) gives null for a null or blank name, so first " ann" with last null yields "A".
    val firstInitial = firstName?.trim()?.getOrNull(0)
    val lastInitial = lastName?.trim()?.getOrNull(0)

    return when {
        avatarUrl != null -> avatarUrl.second()
        firstInitial != null && lastInitial != null -> "$firstInitial$lastInitial".uppercase(Locale.getDefault()).asStringProvider().first()
        firstInitial != null -> "$firstInitial".uppercase(Locale.getDefault()).asStringProvider().first()
        lastInitial != null -> "$lastInitial".uppercase(Locale.getDefault()).asStringProvider().first()
        else -> "".second()
    }
}
