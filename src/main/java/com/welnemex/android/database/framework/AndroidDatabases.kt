/*
 * Runs a block in a transaction, marked successful only if the block returns normally.
 */
package com.welnemex.android.database.framework

inline fun AndroidDatabase.transact(run: () -> Unit) {
    try {
        beginTransaction()
        run()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
