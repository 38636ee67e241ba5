/*
 * Keeps app-review state in one SharedPreferences: a counter for each AppEvent value, a flag for
 * ignoring future events, and the time of the last rate request. incrementEventCount reads a
 * counter and writes it back plus one, and clearAllEvents sets every counter to zero.
 * observeEventCounts joins the observe stream of each counter into one map keyed by event. The
 * request time is stored as text and read back with the same dateFormat pattern, so the pattern
 * and the default in timeEntry must match.
 */
package com.welnemex.android.sharedpreferences

import android.content.SharedPreferences
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.utils.Logs
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AppEventSharedPreferencesManager(preferences: SharedPreferences) : SharedPreferenceManager(preferences), AppEventManager {

    private val ignoreEntry = createEntry(KEY_IGNORE_EVENTS, false)
    /**
     * This default must parse with dateFormat's pattern, because the getter parses it whenever no
     * time has been set yet.
     */
    private val timeEntry = createEntry(KEY_REQUEST_TIME, "2012-12-12 12:00:00.000Z")
    /**
     * Built from AppEvent.values(), so every event has an entry and lookups in eventEntries find
     * one; each key is made by getPersistentKey.
     */
    private val eventEntries = AppEvent.values().associate { it to createEntry(getPersistentKey(it), 0) }
    private val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSSZ")

    /**
     * Falls back to 0 if the entry or its stored value is null.
     */
    private fun getEventCount(event: AppEvent): Int = eventEntries[event]?.get() ?: 0

    override fun incrementEventCount(event: AppEvent) {
        Logs.logMessage("appevent", "$event has been received.")
        // For example, a stored count of 3 is read and 4 is written.
        eventEntries[event]?.set(getEventCount(event) + 1)
    }

    override fun clearAllEvents() {
        eventEntries.forEach { it.value.set(0) }
        Logs.logMessage("appevent", "All event counts cleared.")
    }

    /**
     * Until a time is set, the getter returns the parsed default time from timeEntry.
     */
    override var timeOfRateRequest: DateTime
        get() = dateFormat.parseDateTime(timeEntry.get())
        set(time) {
            timeEntry.set(dateFormat.print(time))
        }

    override var isIgnoringFutureEvents: Boolean
        get() = ignoreEntry.get()!!
        set(isIgnored) {
            ignoreEntry.set(isIgnored)
        }

    override fun observeEventCounts(): Observable<Map<AppEvent, Int>> {
        val observables = eventEntries.map { entry ->
            entry.value.observe().map { entry.key to it }
        }

        // combineLatest emits only after every counter stream has emitted at least once, and then
        // a full map on each later change; the cast turns each untyped combiner item back into an
        // AppEvent-to-count pair.
        return Observable.combineLatest(observables) {
            it.map { item -> item as Pair<AppEvent, Int> }.toMap()
        }
    }

    private fun getPersistentKey(event: AppEvent) = "appevents.${getPersistentName(event)}"

    /**
     * The when is exhaustive, so a new AppEvent value won't compile until it has a name here;
     * renaming a name leaves counts stored under the old key unread.
     */
    private fun getPersistentName(event: AppEvent): String = when (event) {
        AppEvent.SUCCESSFUL_TRANSFER -> "appEventTransfer"
        AppEvent.SUCCESSFUL_PAYMENT -> "appEventPayment"
        AppEvent.SUCCESSFUL_ACCOUNT_RENAME -> "appEventAccountRename"
        AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE -> "appEventRecurringTransfer"
        AppEvent.SUCCESSFUL_CONFIGURE_DASHBOARD -> "appEventConfigureDashboard"
        AppEvent.SUCCESSFUL_RDC -> "appEventRDC"
    }

    companion object {
        private const val KEY_IGNORE_EVENTS = "appevents.ignore"
        private const val KEY_REQUEST_TIME = "appevents.timeOfEvent"
    }
}
