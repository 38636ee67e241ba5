/*
 * Turns a nullable cursor into a list by running a mapping block once per row, with the cursor as
 * receiver, and then closes the cursor.
 */
package com.welnemex.zelle.ui.common.extensions

import android.database.Cursor

interface CursorSyntax {
    fun <T> Cursor?.toList(block: Cursor.() -> T): List<T> {
        // The use call closes the cursor even if the block throws. A null cursor, or one with no
        // rows, yields an empty list.
        return use {
            if (this != null && moveToFirst()) {
                // The list is presized to the cursor's row count.
                var list = ArrayList<T>(this.count)
                do {
                    list.add(block())
                } while (moveToNext())
                list
            } else {
                emptyList<T>()
            }
        }
    }
}
