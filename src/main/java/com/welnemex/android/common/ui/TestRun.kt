package com.welnemex.android.common.ui

internal object TestRun {
    /**
     * Indicates if the currently-running instance of the application is executing a test
     * run, as opposed to being presented to an end user.
     */
    var isApplicationTestRun = false
}
