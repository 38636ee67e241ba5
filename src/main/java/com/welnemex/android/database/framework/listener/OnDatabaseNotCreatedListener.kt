/*
 * A single-method callback, so a lambda can implement it.
 */
package com.welnemex.android.database.framework.listener

fun interface OnDatabaseNotCreatedListener {
    fun onDatabaseNotCreated()
}
