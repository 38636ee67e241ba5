package com.welnemex.android.common.ui

import android.app.Activity

/**
 * The activity argument of trackEvent defaults to null for callers that have no activity.
 */
interface AnalyticsTracker {
    /**
     * Track an analytics event.
     */
    fun trackEvent(activity: Activity? = null, event: TrackEvent): Unit?

    /**
     * Track a screen event for the given screen class.
     */
    fun trackOptionalScreenEvent(activity: Activity?, screenClass: Class<out Any>)
}
