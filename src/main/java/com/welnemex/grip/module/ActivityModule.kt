/*
 * Supplies shared Dagger bindings: logging helpers taken from the GripApplication, a configured
 * FirebaseAnalytics wrapped in an AnalyticsTracker, scheduler and Play app-update providers,
 * preference managers built with the localUserId, and the conversations sync layer. Methods marked
 * @Singleton build one instance per component. The unscoped ones (scheduler provider, app update
 * manager, dark-mode detector) build a new object on each injection. Lazy parameters put off
 * creating FirebaseAnalytics and SendSyncServiceCommandUseCase until their first use. The open
 * methods can be overridden in a subclass to swap those bindings.
 */
package com.welnemex.grip.module

import android.content.Context
import com.welnemex.android.common.ui.AnalyticsTracker
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.darkmode.DarkModeSettingSharedPreferencesManager
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.analytics.FirebaseAnalyticsTracker
import com.welnemex.grip.logging.LogDataProvider
import com.welnemex.grip.logging.LogFileUtil
import com.welnemex.grip.settings.security.SharedPreferencesSecurityPreferencesManager
import com.welnemex.grip.theme.AppThemeSharedPreferencesManager
import com.welnemex.grip.util.RxSchedulerProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Module
open class ActivityModule {

    /**
     * Returns the instance the application already holds rather than creating one, so every
     * injection point shares it.
     */
    @Provides
    @Singleton
    fun provideLogFileUtil(application: GripApplication): LogFileUtil {
        return application.logFileUtil
    }

    @Provides
    @Singleton
    fun provideLogDataProvider(application: GripApplication): LogDataProvider {
        return application.logDataProvider
    }

    /**
     * The collection flag is applied once, when this singleton is built, and is not read again for
     * this instance.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        application: GripApplication,
        @Named("shouldCollectAnalytics") shouldCollectAnalytics: Boolean
    ): FirebaseAnalytics {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalytics.setAnalyticsCollectionEnabled(shouldCollectAnalytics)
        // Both user properties are set once, at creation: the id is a fixed literal and the name
        // comes from the application.
        firebaseAnalytics.setUserProperty("institution_id", "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae")
        firebaseAnalytics.setUserProperty("institution_name", application.applicationName)
        return firebaseAnalytics
    }

    /**
     * The lambda defers FirebaseAnalytics creation, and with it the collection setting, until the
     * tracker first calls it; after that, Lazy returns the same instance on each call.
     */
    @Provides
    @Singleton
    open fun provideAnalyticsTracker(analytics: Lazy<FirebaseAnalytics>): AnalyticsTracker =
        FirebaseAnalyticsTracker({ analytics.get() })

    /**
     * Unscoped, so each injection gets a new RxSchedulerProvider.
     */
    @Provides
    open fun provideSchedulerProvider(): SchedulerProvider = RxSchedulerProvider()

    /**
     * A new AppUpdateManager is created for each injection.
     */
    @Provides
    open fun provideAppUpdateManager(@ForApplication context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)

    /**
     * The localUserId bound when this singleton is created stays with it for the component's
     * lifetime; the theme and security managers below follow the same rule.
     */
    @Provides
    @Singleton
    fun provideDarkModeSettingManager(
        @ForApplication context: Context,
        @Named("localUserId") localUserId: UUID,
    ): DarkModeSettingManager = DarkModeSettingSharedPreferencesManager(context, localUserId)

    /**
     * A new detector is built for each injection, but each one shares the singleton theme and
     * dark-mode setting managers.
     */
    @Provides
    fun provideDarkModeDetector(
        @ForApplication context: Context,
        appThemeManager: AppThemeManager,
        darkModeSettingManager: DarkModeSettingManager,
    ): DarkModeDetector = DarkModeDetector(context, appThemeManager, darkModeSettingManager)

    @Provides
    @Singleton
    open fun provideAppThemeManager(
        @ForApplication context: Context,
        @Named("localUserId") localUserId: UUID,
    ): AppThemeManager = AppThemeSharedPreferencesManager(context, localUserId)

    @Provides
    @Singleton
    open fun provideSecurityPreferencesManager(
        @ForApplication context: Context,
        @Named("localUserId") localUserId: UUID,
    ): SecurityPreferencesManager = SharedPreferencesSecurityPreferencesManager(context, localUserId)

    /**
     * The use case is wrapped in a lambda so it is created only when the sync layer first calls
     * it. The layer also receives the named cancellation Job.
     */
    @Provides
    @Singleton
    fun conversationsSyncLayer(
        sendSyncServiceCommandUseCase: Lazy<SendSyncServiceCommandUseCase>,
        userManager: UserManager,
        schedulers: SchedulerProvider,
        @Named("localUserId") localUserId: UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        @Named("cancellation") cancellationJob: Job,
    ): ConversationsSyncLayer = ConversationsSyncLayer(
        { sendSyncServiceCommandUseCase.get() },
        userManager,
        schedulers,
        localUserId,
        observePrimaryInstitutionUseCase,
        cancellationJob,
    )
}
