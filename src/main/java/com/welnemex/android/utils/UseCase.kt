package com.welnemex.android.utils

/**
 * The purpose of this interface is to to identify classes with the [clear] lifecycle expected
 * to be called when the ViewModel is cleared.
 */
interface UseCase {
    /**
     * Safety mechanism in case we need to kill the work for some reason.
     */
    fun clear()

    /**
     * Helper to tell whether we've cancelled our [CoroutineScope]
     */
    fun isCleared(): Boolean
}
