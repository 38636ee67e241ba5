/*
 * Maps each account access level to its display string resource: no access shows as off, and
 * access shows as on.
 */
package com.welnemex.android.organization.presentation

import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.AccountAccessLevel

fun AccountAccessLevel.accessLevelText(): Int = when (this) {
    AccountAccessLevel.NO_ACCESS -> R.string.off
    AccountAccessLevel.HAS_ACCESS -> R.string.on
}
