/*
 * Builds the Zelle feature's dependencies by adapting the host app's storage, networking and sync
 * services to the types ZelleDependencies expects. Both providers are @Singleton. The enrollment
 * and RegD storages are constructed with the application context and the @Named("localUserId")
 * UUID. The fragment factory hands a builder lambda to zelleFragmentFactory, and that lambda
 * assembles a Retrofit instance on the shared OkHttpClient and base URL. It also builds the
 * SQLite-backed user and account adapters, plus a highRiskSuccessHandler that saves the JWT from a
 * response into TokenLocalDataSource.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.zelle.SharedPreferenceEnrollmentStatusStorage
import com.welnemex.grip.zelle.SharedPreferenceRegDStorage
import com.welnemex.grip.zelle.ZelleSyncUtil
import com.welnemex.grip.zelle.persistence.WelnemexInstitutionDataSource
import com.welnemex.grip.zelle.persistence.SqliteAccountDataSource
import com.welnemex.grip.zelle.persistence.SqliteUserIdStorage
import com.welnemex.grip.zelle.persistence.SqliteUserNameStorage
import com.welnemex.zelle.core.common.network.retrofit
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.ui.di.ZelleDependencies
import com.welnemex.zelle.ui.di.ZelleFragmentFactory
import com.welnemex.zelle.ui.di.zelleFragmentFactory
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ZelleDi {

    /**
     * Exposed as its own singleton binding, so the fragment factory below and any other consumer
     * receive the same storage instance.
     */
    @Provides
    @Singleton
    fun enrollmentStatusStorage(
        application: GripApplication,
        @Named("localUserId") localUserId: UUID
    ): EnrollmentStatusStorage =
        SharedPreferenceEnrollmentStatusStorage(
            appContext = application,
            userId = localUserId
        )

    @Provides
    @Singleton
    fun provideZelleFragmentFactory(
        application: GripApplication,
        okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String,
        dispatcherProvider: DispatcherProvider,
        tokenLocalDataSource: TokenLocalDataSource,
        userLocalDataSource: UserLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        accountEntitlementsDao: AccountEntitlementsDao,
        accountUtil: AccountUtil,
        institutionLocalDataSource: InstitutionLocalDataSource,
        balanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider,
        timeProvider: DateUtil.CurrentTimeProvider,
        @Named("localUserId") localUserId: UUID,
        syncUtil: SyncUtil,
        enrollmentStatusStorage: EnrollmentStatusStorage
    ): ZelleFragmentFactory = zelleFragmentFactory(
        context = application,
    ) {
        // Reuses the app's OkHttpClient and base URL, so Zelle requests go through that client's
        // connection pool and any interceptors configured on it.
        val zelleRetrofit = retrofit(
            baseUrl = baseUrl,
            httpClient = okHttpClient,
            dispatchers = dispatcherProvider
        )
        // The RegD storage is keyed by construction to the local user UUID. The next two storages
        // instead wrap the SQLite user data source.
        val regDStorage = SharedPreferenceRegDStorage(application, localUserId)
        val userIdStorage = SqliteUserIdStorage(userLocalDataSource = userLocalDataSource)
        val usernameDataSource = SqliteUserNameStorage(userLocalDataSource = userLocalDataSource)
        // Combines five host data sources into the single account adapter given to
        // ZelleDependencies.
        val accountDataSource = SqliteAccountDataSource(
            accountLocalDataSource = accountLocalDataSource,
            accountEntitlementsDao = accountEntitlementsDao,
            accountUtil = accountUtil,
            institutionLocalDataSource = institutionLocalDataSource,
            balanceSettingsDataProvider = balanceSettingsDataProvider
        )
        // The institution name is a fixed literal. InstitutionLocalDataSource is passed only to
        // the account adapter, not used here.
        val institutionDataSource = WelnemexInstitutionDataSource(
            institutionName = "Sample Community Bank"
        )
        // Wraps the host SyncUtil in the ZelleSyncUtil type that ZelleDependencies takes.
        val zelleSyncUtil: ZelleSyncUtil = ZelleSyncUtil(syncUtil)
        // This is the lambda's last expression, so this ZelleDependencies value is what the
        // builder returns to zelleFragmentFactory.
        ZelleDependencies(
            dispatcherProvider = dispatcherProvider,
            retrofit = zelleRetrofit,
            timeProvider = timeProvider,
            enrollmentStatusStorage = enrollmentStatusStorage,
            regDUserSettingsDataSource = regDStorage,
            // Stores the JWT from the response's Authorization header; false when it is missing
            highRiskSuccessHandler = { expiration, token ->
                val jwt = token.headers["Authorization"]
                if (jwt == null) false else {
                    // The expiration passed to the handler is stored alongside the token, and
                    // returning true reports to the caller that a token was saved.
                    tokenLocalDataSource.updateJwt(jwt, expiration)
                    true
                }
            },
            userIdStorage = userIdStorage,
            accountDataSource = accountDataSource,
            institutionDataSource = institutionDataSource,
            usernameDataSource = usernameDataSource,
            syncUtil = zelleSyncUtil,
        )
    }
}
