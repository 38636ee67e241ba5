/*
 * Immutable snapshot of the profile editing screen: loading and dialog flags, the four editable
 * fields, and originalUser, the loaded user those fields are compared against.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.user.model.UserVo

data class SettingsAggregationUserProfileViewState(
    val loading: Boolean,
    val progressMessage: Int?,
    val errorDialog: ConfirmationDialogViewState?,
    val showingAddPhotoDialog: Boolean,

    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,

    val originalUser: UserVo?,
)
