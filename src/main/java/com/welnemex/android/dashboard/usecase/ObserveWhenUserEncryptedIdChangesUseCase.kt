package com.welnemex.android.dashboard.usecase

import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.ofSomeType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.UUID
import com.welnemex.android.user.model.UserId

class ObserveWhenUserEncryptedIdChangesUseCase(
        private val localUserId: UUID,
        private val userManager: UserManager,
        schedulers: SchedulerProvider
) : ObservingUseCase<Unit, UserId>(schedulers) {

    override fun buildFlowable(input: Unit): Flowable<UserId> {
        // distinctUntilChanged drops only encryptedId repeats in a row, so returning to
        // an earlier id still emits. DROP discards values a slow subscriber hasn't requested.
        return userManager.observeUser(localUserId)
                .ofSomeType()
                .distinctUntilChanged { it -> it.encryptedId }
                .map { entry ->
                    entry.userId.map { UserId(it) }
                }
                .ofSomeType()
                .toFlowable(BackpressureStrategy.DROP)
    }
}
