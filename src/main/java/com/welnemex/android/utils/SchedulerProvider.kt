/*
 * Declares one accessor per RxJava scheduler role, and each implementation decides which Scheduler
 * it returns.
 */
package com.welnemex.android.utils

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun computation(): Scheduler

    fun trampoline(): Scheduler

    fun io(): Scheduler

    fun single(): Scheduler

    fun ui(): Scheduler
}
