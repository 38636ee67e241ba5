/*
 * Names the running balance modes, including one for values the client does not recognize;
 * continued runs only the Runnable matching this constant.
 */
package com.welnemex.android.institution.model

enum class RunningBalanceType {
    DISABLED,
    POSTED,
    ALL,
    NOT_RECOGNIZED_BY_CLIENT;

    /**
     * A convenience function for branching on type
     */
    fun continued(disabled: Runnable, posted: Runnable, all: Runnable, unrecognized: Runnable) {
        when (this) {
            DISABLED -> disabled.run()
            POSTED -> posted.run()
            ALL -> all.run()
            NOT_RECOGNIZED_BY_CLIENT -> unrecognized.run()
        }
    }
}
