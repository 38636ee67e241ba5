/*
 * Contract for a non-suspending sync call that takes and returns nothing.
 */
package com.welnemex.zelle.core.common.persistence

public interface ZelleSyncUtil {
    public fun sync()
}
