/*
 * Turns the repository's stream of show-passcode flags into one-shot UI events. The subscription
 * starts in init and is added to a CompositeDisposable that onCleared disposes, so it ends when
 * the ViewModel is cleared.
 */
package com.welnemex.android.auth.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.CompositeDisposable

class UserAuthViewModel(
    userAuthRepository: UserAuthRepository,
) : ViewModel() {
    val showPasscode = SingleLiveEvent<Unit>()

    val disposable = CompositeDisposable()

    init {
        userAuthRepository.observeShouldShowPasscode()
            .subscribeByDefault(
                onNext = { shouldShowPasscode ->
                    if (shouldShowPasscode) {
                        showPasscode.call()
                    }
                },
            )
            .addTo(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
