/*
 * Hands out ascending ids starting at 1, one per newId call.
 */
package com.welnemex.android.common.navigation

internal object NavigationIdGenerator {
    private var counter = 1

    fun newId() = counter++
}
