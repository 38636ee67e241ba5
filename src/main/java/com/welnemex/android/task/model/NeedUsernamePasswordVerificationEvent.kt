/*
 * Carries the task, institution and optional username for a username/password check, as a
 * replayable bus event.
 */
package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.GripBus

/**
 * The username is nullable, so a subscriber may receive this event with no username filled in.
 */
data class NeedUsernamePasswordVerificationEvent(
    val taskId: String,
    val institutionId: InstitutionId,
    val institutionName: String,
    val username: String?
) : GripBus.GripBusReplayEvent
