/*
 * Builds a ViewModelProvider.Factory for CropUserProfilePhotoViewModel, taking the user id per
 * call while sharing the held use case and profile utility.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase

class CropUserProfilePhotoViewModelFactory(
    private val updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
    private val userProfileUtil: UserProfileUtil
) {
    /**
     * The lambda captures userId, so each returned factory is bound to one user.
     */
    fun create(userId: UserId): ViewModelProvider.Factory = viewModelFactory {
        CropUserProfilePhotoViewModel(userId, updateUserProfilePhotoUseCase, userProfileUtil)
    }
}
