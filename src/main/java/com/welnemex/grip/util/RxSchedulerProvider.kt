/*
 * Binds each SchedulerProvider slot to the standard RxJava scheduler of the same name, with ui
 * mapped to the Android main thread. Callers depend on the interface rather than on static
 * Schedulers calls.
 */
package com.welnemex.grip.util

import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun trampoline(): Scheduler = Schedulers.trampoline()
    override fun single(): Scheduler = Schedulers.single()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
