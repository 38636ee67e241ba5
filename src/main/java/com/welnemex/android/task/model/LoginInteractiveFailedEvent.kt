/*
 * Bus payload for a failed interactive login, built by LoginInteractiveFailed.process; operationId
 * and institutionName are nullable because either may be absent.
 */
package com.welnemex.android.task.model

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.GripBus
import java.util.UUID

data class LoginInteractiveFailedEvent(
    val taskId: String,

    val operationId: UUID?,

    val institutionId: InstitutionId,

    val message: String,

    val institutionName: String?
) : GripBus.GripBusReplayEvent
