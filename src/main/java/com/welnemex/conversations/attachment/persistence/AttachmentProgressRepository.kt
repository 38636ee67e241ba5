/*
 * Keeps an in-memory map of progress status per attachment id inside a BehaviorProcessor. Each new
 * subscriber first receives the current map and then every later change. Saving and removing both
 * edit the processor's current map and emit it again.
 */
package com.welnemex.conversations.attachment.persistence

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.ProgressStatus
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class AttachmentProgressRepository {
    private val processor: BehaviorProcessor<MutableMap<AttachmentId, ProgressStatus>> =
        BehaviorProcessor.createDefault(mutableMapOf())

    fun getAttachmentStatuses(): Flowable<Map<AttachmentId, ProgressStatus>> {
        return processor
            .map { map ->
                map as Map<AttachmentId, ProgressStatus>
            }.onBackpressureLatest()
    }

    fun saveProgressStatus(attachmentId: AttachmentId, status: ProgressStatus) {
        // The fallback applies only when the processor holds no value. createDefault seeds it with
        // an empty map, so from the start the current map is edited in place.
        val statuses = processor.value ?: mutableMapOf()
        statuses[attachmentId] = status
        notifySubscribers(statuses)
    }

    fun removeProgressStatus(attachmentId: AttachmentId) {
        val statuses = processor.value ?: mutableMapOf()
        statuses.remove(attachmentId)
        notifySubscribers(statuses)
    }

    private fun notifySubscribers(statuses: MutableMap<AttachmentId, ProgressStatus>) {
        processor.onNext(statuses)
    }
}
