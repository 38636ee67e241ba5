/*
 * Wraps WireApi calls for one user into Rx Singles that emit a typed outcome instead of failing.
 * Each call goes through the task manager transformer. An HTTP 200 body is then mapped to a domain
 * value. Any other status is passed to the error handler's handleResponse and becomes a generic
 * error. Stream errors are passed to handleError and replaced by that same generic error item.
 */
package com.welnemex.android.wire.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.wire.model.WireId
import com.welnemex.android.wire.network.NetworkWires
import com.welnemex.android.wire.network.WireApi
import com.welnemex.android.wire.network.WireTransmissionRequest
import com.welnemex.android.wire.network.WireTransmissionResult
import com.welnemex.android.wire.network.mappers.toDomain
import io.reactivex.Single
import java.net.HttpURLConnection

internal class BaseWireService(
    val api: WireApi,
    val errorHandler: DefaultApiErrorHandler,
    val userId: UserId,
    val taskManager: TaskManager,
) : WireService {
    /**
     * The fetch URL is keyed by the userId given at construction, so this instance only ever lists
     * that one user's wires.
     */
    override fun getWires(): Single<GetWiresResult> =
        api.getWires(userId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map<GetWiresResult> {
                // Only exactly HTTP 200 counts as success; a 201 or 204, for example, still falls
                // into the error branch.
                if (it.code == HttpURLConnection.HTTP_OK) {
                    it.body(NetworkWires::class.java).let { networkWires ->
                        GetWiresResult.Success(networkWires.wires.map { networkWire -> networkWire.toDomain() })
                    }
                } else {
                    // handleResponse is a side effect here; the stream still emits the Error item
                    // rather than terminating with onError.
                    errorHandler.handleResponse(it)
                    GetWiresResult.Error
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturnItem(GetWiresResult.Error)

    override fun transmitWire(
        wireId: WireId,
        request: WireTransmissionRequest
    ): Single<Either<WireTransmissionError, SuccessfulWireTransmission>> =
        api.transmitWire(userId.id, wireId.id, request)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map<Either<WireTransmissionError, SuccessfulWireTransmission>> {
                // There are two failure layers: a 200 whose body says successful is false becomes
                // Unsuccessful carrying the server message, while a non-200 status becomes Generic
                // with no detail.
                if (it.code == HttpURLConnection.HTTP_OK) {
                    it.body(WireTransmissionResult::class.java).let { result ->
                        if (result.successful) {
                            // toOption turns a null confirmation number into None, so callers
                            // never receive a raw null here.
                            SuccessfulWireTransmission(
                                message = result.message,
                                confirmationNumber = result.confirmationNumber.toOption()
                            ).right()
                        } else {
                            WireTransmissionError.Unsuccessful(result.message).left()
                        }
                    }
                } else {
                    errorHandler.handleResponse(it)
                    WireTransmissionError.Generic.left()
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { WireTransmissionError.Generic.left() }
}
