/*
 * Measures how long a sync takes to reach four milestones, using Firebase Performance traces.
 * startTiming creates and starts all four traces, tagging each with a fixed institution id and the
 * application name. Each milestone callback marks its own trace with finished_trace set to true,
 * stops it and drops the reference. cleanup stops whatever traces remain without that mark, then
 * clears every reference.
 */
package com.welnemex.grip.sync

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.grip.GripLibApplication
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebaseSyncTimingCoordinator(
    application: GripLibApplication,
    private val firebasePerformance: FirebasePerformance
) : SyncTimingCoordinator {

    /**
     * Each trace is non-null only between startTiming and either its milestone or cleanup; while
     * it is null, calls for that milestone do nothing.
     */
    private var firstAccountBalancesTrace: Trace? = null
    private var accountDataUpdatedFromGetTrace: Trace? = null
    private var allDataUpdatedFromGetsTrace: Trace? = null
    private var allDataUpdatedTrace: Trace? = null

    /**
     * This constant id is sent as institution_id on every trace, whichever institution is syncing.
     */
    private val institutionId: InstitutionId = InstitutionId("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae")
    private val institutionName: String = application.applicationName

    override fun startTiming() {
        firstAccountBalancesTrace = firebasePerformance.newTrace("First account balances updated")
        accountDataUpdatedFromGetTrace =
            firebasePerformance.newTrace("Account data updated from GET")
        allDataUpdatedFromGetsTrace = firebasePerformance.newTrace("All data updated from GETs")
        allDataUpdatedTrace = firebasePerformance.newTrace("All data updated")

        val traces = listOf(firstAccountBalancesTrace,
            accountDataUpdatedFromGetTrace,
            allDataUpdatedFromGetsTrace,
            allDataUpdatedTrace)
        // Attributes are put before start, so every started trace carries both of them.
        traces.forEach { trace ->
            trace?.apply {
                putAttribute("institution_id", institutionId.id)
                putAttribute("institution_name", institutionName)
                start()
            }
        }
    }

    override fun firstAccountBalanceReceived() {
        // Only the first call after startTiming stops the trace; repeated calls, or calls before
        // startTiming, find null and do nothing.
        firstAccountBalancesTrace?.apply {
            putAttribute("finished_trace", "true")
            stop()
        }
        firstAccountBalancesTrace = null
    }

    override fun accountDataUpdatedFromGet() {
        accountDataUpdatedFromGetTrace?.apply {
            putAttribute("finished_trace", "true")
            stop()
        }
        accountDataUpdatedFromGetTrace = null
    }

    override fun allDataUpdatedFromGets() {
        allDataUpdatedFromGetsTrace?.apply {
            putAttribute("finished_trace", "true")
            stop()
        }
        allDataUpdatedFromGetsTrace = null
    }

    override fun allDataUpdated() {
        allDataUpdatedTrace?.apply {
            putAttribute("finished_trace", "true")
            stop()
        }
        allDataUpdatedTrace = null
    }

    /**
     * Traces stopped here never get finished_trace, so milestones that were not reached can be
     * told apart from those that were.
     */
    override fun cleanup() {
        val traces = listOf(firstAccountBalancesTrace,
            accountDataUpdatedFromGetTrace,
            allDataUpdatedFromGetsTrace,
            allDataUpdatedTrace)
        traces.forEach { trace ->
            trace?.stop()
        }

        firstAccountBalancesTrace = null
        accountDataUpdatedFromGetTrace = null
        allDataUpdatedFromGetsTrace = null
        allDataUpdatedTrace = null
    }
}
