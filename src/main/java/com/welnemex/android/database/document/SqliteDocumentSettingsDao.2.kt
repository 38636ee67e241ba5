package com.welnemex.android.database.document

import com.welnemex.android.document.persistence.DocumentSettingsDao

import io.reactivex.Flowable
import io.reactivex.Scheduler

/**
 * Emits one read immediately, then re-reads after each change; bursts collapse to the latest.
 */
fun <T> DocumentSettingsDao.observingRead(
    ioScheduler: Scheduler,
    read: DocumentSettingsDao.() -> T
): Flowable<T> = changeProcessor()
    .onBackpressureLatest()
    .observeOn(ioScheduler)
    .startWith {
        it.onNext(Unit)
        it.onComplete()
    }
    .map { read(this) }
