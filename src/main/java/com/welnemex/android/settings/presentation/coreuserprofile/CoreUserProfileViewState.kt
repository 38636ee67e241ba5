/*
 * One immutable snapshot of what the core user profile screen shows: the user, which profile edits
 * are allowed, the phone rows, organization loading state and the add-photo dialog flag.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import arrow.core.NonEmptyList
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.model.UserVo

/**
 * The user can be null, and allPhoneNumbers, when present, holds at least one number.
 */
data class CoreUserProfileViewState(
    val user: UserVo?,
    val changePhoneNumberEnabled: Boolean,
    val changeAddressMethod: ChangeAddressMethod,
    val changeEmailEnabled: Boolean,
    val phoneNumberViewState: PhoneNumberViewState,
    val organizationSummaryViewState: OrganizationSummaryViewState,
    val showAddPhotoDialog: Boolean,
    val allPhoneNumbers: NonEmptyList<UserPhoneNumber>?,
)
