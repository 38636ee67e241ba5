/*
 * Relays posted download progress events to subscribers through one serialized hot processor,
 * without replaying earlier events.
 */
package com.welnemex.conversations.attachment.network

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Publishes attachment download progress
 * */
class DownloadProgressPublisher {
    private val publisher = PublishProcessor.create<DownloadProgressEvent>().toSerialized()

    fun post(event: DownloadProgressEvent) {
        publisher.onNext(event)
    }

    fun flowable(): Flowable<DownloadProgressEvent> {
        // Slow subscribers keep only the latest undelivered event.
        return publisher.onBackpressureLatest()
    }
}
