/*
 * Supplies application-wide objects to a Dagger graph: most values are handed in through the
 * constructor and returned as they are, while a few are read from the application or derived from
 * other bindings. The @Named("localUserId") UUID ties two providers together, fixing which stored
 * user the current-user lookup and the signed-in-user detector work against. @Singleton providers
 * run once per component, and unscoped ones run again for each injection.
 */
package com.welnemex.grip.module

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager

import arrow.core.Option

import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.GripLibApplication

import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

/**
 * Since this module takes constructor arguments, the component using it must be given an instance
 * built by the caller; bindings from GripLibRootModule join the same graph.
 */
@Module(includes = [GripLibRootModule::class])
class GripLibModule(
    private val application: GripLibApplication,
    private val onTasksCancelledListener: OnTasksCancelledListener,
    private val onTasksCompletedListener: OnTasksCompletedListener,
    private val componentProvider: ComponentProvider,
    private val localUserId: UUID,
    private val userManager: UserManager,
    private val userProfileManager: UserProfileManager
) {

    /**
     * getApplication and provideApplication return the same object under two types,
     * GripLibApplication and Application, so either type can be injected.
     */
    @Provides
    internal fun getApplication(): GripLibApplication {
        return application
    }

    @Provides
    internal fun getContentResolver(): ContentResolver {
        return application.contentResolver
    }

    @Provides
    fun userProfileManager(): UserProfileManager {
        return userProfileManager
    }

    @Provides
    internal fun provideConnectivityManager(@ForApplication context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    internal fun provideOnUserDetailsUpdatedListener(@Named("localUserId") id: UUID): ExistingSignedInUserDetector {
        // Being @Singleton, the detector is built once and keeps the local user id it received
        // then for every later lookup.
        return object : ExistingSignedInUserDetector {
            override fun findExistingSignedInUserWithUserId(user: UserVo): Option<UUID> {
                // A user without a welnemexId yields None without consulting userManager. Otherwise
                // the lookup is limited to the local user id, and a found entry is reduced to its
                // first destructured component.
                return Option.fromNullable(user.welnemexId)
                        .flatMap { userId -> userManager.findExistingSignedInUserWithUserId(id, userId) }
                        .map { (userId) -> userId }
            }
        }
    }


    @Provides
    @Singleton
    internal fun provideDeviceProvider(): DeviceProvider {
        return application.deviceProvider
    }

    @Provides
    @Singleton
    internal fun providePushNotificationInfoProvider(): PushNotificationInfoProvider {
        return application.pushNotificationInfoProvider
    }

    @Provides
    @Singleton
    internal fun provideOnTasksCancelledListener(): OnTasksCancelledListener {
        return onTasksCancelledListener
    }

    @Provides
    @Singleton
    internal fun provideOnTasksCompletedListener(): OnTasksCompletedListener {
        return onTasksCompletedListener
    }

    @Provides
    @Named("localUserId")
    internal fun provideLocalUserId(): UUID {
        return localUserId
    }

    @Provides
    @Singleton
    internal fun provideComponentProvider(): ComponentProvider {
        return componentProvider
    }

    /**
     * Unscoped, so each injection repeats the lookup in userManager; if no entry exists for the
     * local id, injection fails with IllegalStateException instead of yielding null.
     */
    @Provides
    internal fun provideCurrentUser(@Named("localUserId") id: UUID): UserManager.UserEntry {
        return userManager.getUser(id).orElseThrow { IllegalStateException("User not found") }
    }

    @ForApplication
    @Provides
    @Singleton
    internal fun provideContext(): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    internal fun provideApplication(): Application {
        return application
    }
}
