/*
 * Task event asking for username and password verification at one institution; processing forwards
 * the task id, institution id, institution name and optional username into a
 * NeedUsernamePasswordVerificationEvent posted through requirePost.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class VerifyUsernamePassword(val institutionId: InstitutionId,
                                  val institutionName: String,
                                  val username: String?): TaskEvent {
    override suspend fun process(taskId: String,
                                 operationId: Option<UUID>,
                                 taskContext: TaskContext,
                                 busEventPoster: BusEventPoster,
                                 dependencies: TaskEventDependencies) {
        // A null username passes through unchanged.
        busEventPoster.requirePost(NeedUsernamePasswordVerificationEvent(taskId, institutionId, institutionName, username))
    }
}
