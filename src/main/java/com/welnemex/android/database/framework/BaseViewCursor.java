/*
 * Deprecated abstract CursorWrapper subclass adding no behavior; calls reach the wrapped cursor
 * unchanged.
 */
package com.welnemex.android.database.framework;

import android.database.Cursor;
import android.database.CursorWrapper;

@Deprecated
public abstract class BaseViewCursor extends CursorWrapper {
    public BaseViewCursor(Cursor cursor) {
        super(cursor);
    }
}
