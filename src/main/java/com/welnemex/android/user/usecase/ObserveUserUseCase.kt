/*
 * Exposes the current user as a Flowable from the DAO. The Unit input is ignored, and the
 * schedulers are handed to the ObservingUseCase base.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider

import io.reactivex.Flowable

class ObserveUserUseCase(private val userDao: UserDao, schedulers: SchedulerProvider) :
    ObservingUseCase<Unit, UserVo>(schedulers) {

  override fun buildFlowable(input: Unit): Flowable<UserVo> = userDao.observeRequiredCurrentUser()
}
