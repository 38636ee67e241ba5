/*
 * Builds a user's display name from either a persisted user entry or a user view object, with both
 * paths sharing one private chooser.
 */
package com.welnemex.android.user

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager

@Suppress("unused")
fun UserManager.UserEntry.displayName() =
    displayName(preferredName.orNull(), firstName().orNull(), lastName().orNull())
fun UserVo.displayName() = displayName(preferredName, firstName, lastName)

private fun displayName(preferredName: String?, firstName: String?, lastName: String?) =
    when {
        // A preferred name is returned as is, without trimming, and wins over first and last
        // names.
        preferredName != null -> preferredName
        // For example, " Ann " and "Lee" give "Ann Lee". If all three names are null, the result
        // is null.
        firstName != null && lastName != null -> "${firstName.trim()} ${lastName.trim()}"
        firstName != null -> firstName.trim()
        lastName != null -> lastName.trim()
        else -> null
    }
