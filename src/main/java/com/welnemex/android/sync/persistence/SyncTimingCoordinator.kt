package com.welnemex.android.sync.persistence

/**
 * Tracks timing information about fetching and persisting account related data.
 */
interface SyncTimingCoordinator {

    /**
     * Indicates that overall sync timing should begin.
     */
    fun startTiming()

    /**
     * Indicates that all account entity data has been updated.
     */
    fun allDataUpdated()

    /**
     * Indicates that account data has been received from the remote API, before being stored locally.
     */
    fun accountDataUpdatedFromGet()

    /**
     * Indicates that data for all entities relevant to accounts has been received from the remote API, before being stored locally.
     */
    fun allDataUpdatedFromGets()

    /**
     * Indicates that the first account with a current balance has been received.
     */
    fun firstAccountBalanceReceived()

    /**
     * Teardown hook. Unlike the other methods, its timing relative to startTiming is not defined
     * here.
     */
    fun cleanup()
}
