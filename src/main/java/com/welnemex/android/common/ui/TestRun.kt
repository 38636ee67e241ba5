package com.welnemex.android.common.ui

object TestRun {
    private var applicationTestRun = false

    /**
     * Indicates if the currently-running instance of the application is executing a test
     * run, as opposed to being presented to an end user.
     */
    fun isApplicationTestRun(): Boolean = applicationTestRun

    fun setApplicationTestRun(applicationTestRun: Boolean) {
        this.applicationTestRun = applicationTestRun
    }
}
