/*
 * Declares the wire use-case contract: listing wires, and transmitting one wire by id, both
 * returned as Singles of typed outcomes. The companion factory is how callers obtain an
 * implementation, since BaseWireService is internal to the module.
 */
package com.welnemex.android.wire.usecase

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserId
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.network.WireApi
import com.welnemex.android.wire.network.WireTransmissionRequest
import io.reactivex.Single

interface WireService {
    fun getWires(): Single<GetWiresResult>

    fun transmitWire(
        wireId: WireId,
        request: WireTransmissionRequest
    ): Single<Either<WireTransmissionError, SuccessfulWireTransmission>>

    companion object {
        // The result is bound to the given userId, so both of its calls target that one user.
        fun newInstance(
            api: WireApi,
            errorHandler: DefaultApiErrorHandler,
            userId: UserId,
            taskManager: TaskManager
        ): WireService =
            BaseWireService(
                api = api,
                errorHandler = errorHandler,
                userId = userId,
                taskManager = taskManager
            )
    }
}
