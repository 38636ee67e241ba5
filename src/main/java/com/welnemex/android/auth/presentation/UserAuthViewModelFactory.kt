/*
 * Keeps a UserAuthRepository and returns a ViewModelProvider.Factory whose lambda builds a
 * UserAuthViewModel around that same repository.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.persistence.UserAuthRepository

class UserAuthViewModelFactory internal constructor(
    private val userAuthRepository: UserAuthRepository,
) {
    fun create(): ViewModelProvider.Factory {
        return viewModelFactory {
            UserAuthViewModel(userAuthRepository)
        }
    }
}
