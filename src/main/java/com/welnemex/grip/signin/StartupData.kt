/*
 * Bundles what sign-in starts from: an optional institution, an optional user, and the signed-in
 * user entries.
 */
package com.welnemex.grip.signin

import arrow.core.Option
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager

data class StartupData(
    val primaryInstitution: Option<PrimaryInstitution>,
    val user: Option<UserVo>,
    val signedInUserEntries: List<UserManager.UserEntry>
)
