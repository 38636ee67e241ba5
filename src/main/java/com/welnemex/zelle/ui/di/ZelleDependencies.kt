/*
 * Gathers into one value what the Zelle UI takes from outside: a dispatcher provider, a Retrofit
 * instance, a clock, enrollment, user id, account, institution, username and Reg D settings
 * sources, a sync utility and a suspend handler for high-risk transfer responses.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.UsernameDataSource
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource
import com.welnemex.zelle.core.token.data.AccountDataSource

import retrofit2.Retrofit

/**
 * Being a data class, it gets equals, hashCode, toString and copy from these properties.
 * highRiskSuccessHandler takes a transfer id and a WelnemexResponse and returns a Boolean, and the
 * caller decides what that Boolean means.
 */
data class ZelleDependencies(
    val dispatcherProvider: DispatcherProvider,
    val retrofit: Retrofit,
    val timeProvider: DateUtil.CurrentTimeProvider,
    val enrollmentStatusStorage: EnrollmentStatusStorage,
    val regDUserSettingsDataSource: RegDUserSettingsDataSource,
    val highRiskSuccessHandler: suspend (transferId: Long, response: WelnemexResponse) -> Boolean,
    val userIdStorage: UserIdStorage,
    val accountDataSource: AccountDataSource,
    val institutionDataSource: InstitutionDataSource,
    val usernameDataSource: UsernameDataSource,
    val syncUtil: ZelleSyncUtil,
)
