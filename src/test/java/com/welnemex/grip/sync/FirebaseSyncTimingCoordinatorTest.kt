/*
 * Checks that the sync timing coordinator built by GripLibMiscModule for a production application
 * records timing traces, read back as messages logged under the "FirebasePerformance" tag. The
 * coordinator helper builds a stub application that differs between tests only in its debug flag.
 * It then passes that application through the module's providers in dependency order. The first
 * test reaches two milestones at known delays and checks each trace's duration and attributes. The
 * second reaches every milestone in a debug build and expects nothing logged.
 */
package com.welnemex.grip.sync

import android.app.Application
import android.os.SystemClock
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.Environment
import com.welnemex.grip.GripLibApplication
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.module.GripLibMiscModule
import com.welnemex.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseSyncTimingCoordinatorTest {

    /** The coordinator as GripLibMiscModule provides it, for a production build. */
    private fun coordinator(debug: Boolean): SyncTimingCoordinator {
        // applicationName is not just filler: it shows up as institution_name in the attributes of
        // every expected trace, while isDebug is the one property the tests vary.
        val application = object : GripLibApplication() {
            override val applicationName = "Example Bank"
            override val environment = Environment.PRODUCTION
            override val isApplicationTestRun = false
            override val isDebug = debug
            override val deviceProvider = fake<DeviceProvider>()
            override val pushNotificationInfoProvider = fake<PushNotificationInfoProvider>()
            override fun userManager() = fake<UserManager>()
            override fun requireUserComponent(localUserId: UUID) = fake<UserSessionComponent>()
            override fun isUserSessionActive(localUserId: UUID) = false
        }
        // The providers are called by hand in the order they feed each other: the analytics switch
        // is computed from the application, it configures the performance instance, and both go
        // into the coordinator.
        val module = GripLibMiscModule()
        return module.provideSyncTimingCoordinator(application,
            module.provideFirebasePerformance(module.provideShouldCollectAnalytics(application)))
    }

    /**
     * Each trace arrives as one log message, and the list keeps the logged order that the first
     * test's assertion relies on.
     */
    private fun traces() = ShadowLog.getLogsForTag("FirebasePerformance").map { it.msg }

    // All four traces start with the sync; a milestone finishes its own, cleanup stops the rest unfinished.
    @Test
    fun eachMilestoneFinishesItsTraceAndCleanupStopsTheRestUnfinished() {
        val timing = coordinator(debug = false)
        timing.startTiming()
        // The first balance comes 300 ms after startTiming, so its trace is expected at 300 ms.
        // The next step comes 200 ms later, so later traces are expected at 500 ms in all.
        SystemClock.sleep(300)
        timing.firstAccountBalanceReceived()
        SystemClock.sleep(200)
        timing.accountDataUpdatedFromGet()
        // cleanup runs after only two milestones, so the two traces still open are stopped at 500
        // ms without finished_trace=true.
        timing.cleanup()

        // Every trace, finished or stopped, carries the same institution id and name.
        val institution = "institution_id=e3c9ada0-02b9-11e7-82de-2efcdbf7aaae, institution_name=Example Bank"
        assertEquals(listOf(
            "Trace 'First account balances updated': 300 ms {$institution, finished_trace=true}",
            "Trace 'Account data updated from GET': 500 ms {$institution, finished_trace=true}",
            "Trace 'All data updated from GETs': 500 ms {$institution}",
            "Trace 'All data updated': 500 ms {$institution}",
        ), traces())
    }

    @Test
    fun aDebugBuildRecordsNoTraces() {
        // Unlike the first test, every milestone is reached here. An empty log therefore shows
        // that the debug flag alone keeps traces from being recorded, not a step that was left
        // out.
        val timing = coordinator(debug = true)
        timing.startTiming()
        timing.firstAccountBalanceReceived()
        timing.accountDataUpdatedFromGet()
        timing.allDataUpdatedFromGets()
        timing.allDataUpdated()
        timing.cleanup()
        assertEquals(emptyList<String>(), traces())
    }
}
