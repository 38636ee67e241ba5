/*
 * Runs one user's bill-pay payment requests and turns each HTTP status and error body into a
 * sealed result type the caller can branch on. The create, update, delete and delivery-option
 * calls go to PaymentApi, pass through the TaskManager transformer, and are then mapped by status
 * code. The create, update and delete calls also write successful outcomes into PaymentDao.
 * getPayments and getPayment read only from PaymentDao, so they reflect whatever those writes
 * stored. Each returned stream has an onErrorReturn at its end, so an upstream failure becomes
 * that method's Error result instead of an error signal.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.NetworkAvailableDeliveryOptions
import com.welnemex.android.payment.network.NetworkBillPayError
import com.welnemex.android.payment.network.NetworkPayment
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.network.mappers.toNetwork
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.GripBus
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.serialization.DeserializationStrategy

/**
 * Every API call passes userId.id, so one instance only ever acts for the user it was built with.
 */
class PaymentService(
    private val api: PaymentApi,
    private val userId: UserId,
    private val taskManager: TaskManager,
    private val errorHandler: DefaultApiErrorHandler,
    private val paymentDao: PaymentDao,
    @Suppress("UNUSED") private val bus: GripBus,
) {

    /**
     * Status 200 parses the delivery options, and 403 and 500 parse a bill-pay error and pass on
     * its userFriendlyMessage. On any of these three, a body that fails to parse gives Error
     * instead of an exception. A thrown error is first given to errorHandler.handleError and then
     * becomes Error.
     */
    fun getAvailableDeliveryOptions(payeeId: PayeeId): Single<GetAvailableDeliveryOptionsResult> =
        api.getAvailableDeliveryOptions(userId.id, payeeId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> it.bodyOrFailureFromSingle(NetworkAvailableDeliveryOptions.serializer())
                        .fold(
                            { GetAvailableDeliveryOptionsResult.Error },
                            { GetAvailableDeliveryOptionsResult.Success(it.toDomain()) }
                        )
                    // 403 and 500 are mapped the same way here, unlike in the payment calls, where
                    // 403 also checks the error type.
                    403 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer())
                        .fold(
                            { GetAvailableDeliveryOptionsResult.Error },
                            { GetAvailableDeliveryOptionsResult.BillPayError(it.userFriendlyMessage) }
                        )
                    500 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer())
                        .fold(
                            { GetAvailableDeliveryOptionsResult.Error },
                            { GetAvailableDeliveryOptionsResult.BillPayError(it.userFriendlyMessage) }
                        )
                    else -> {
                        // Unlisted statuses still reach the shared handler before being collapsed
                        // into Error. For example, a 404 calls handleResponse and then yields
                        // GetAvailableDeliveryOptionsResult.Error.
                        errorHandler.handleResponse(it)
                        GetAvailableDeliveryOptionsResult.Error
                    }
                }
            }
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { GetAvailableDeliveryOptionsResult.Error }

    /**
     * Each DAO emission is wrapped in Success without touching the network. If the DAO stream
     * fails, one Error item is emitted and the stream then completes, so observers stop getting
     * updates.
     */
    fun getPayments(): Flowable<GetPaymentsResult> =
        paymentDao.observePayments()
            .map<GetPaymentsResult>(GetPaymentsResult::Success)
            .onErrorReturn { GetPaymentsResult.Error }

    /**
     * When the mapped result is Success, doOnSuccess stores the payment the server returned in
     * PaymentDao before the caller sees the result. Any DAO observers then pick up the new
     * payment. Other results leave the DAO untouched.
     */
    fun createPayment(updates: PaymentUpdates): Single<CreatePaymentResult> =
        api.createPayment(userId.id, updates.toNetwork())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> it.bodyOrFailureFromSingle(NetworkPayment.serializer()).fold(
                        { CreatePaymentResult.Error },
                        { CreatePaymentResult.Success(it.toDomain()) },
                    )
                    // A 400 body is read as a bill-pay error, and its type string decides the
                    // result.
                    400 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { CreatePaymentResult.Error },
                        {
                            // For example, type "InvalidSchedule" with message m yields
                            // InvalidSchedule(m), and "UpdateAddress" yields MustUpdateAddress,
                            // which carries no message. Any unmatched type falls back to
                            // BillPayError with the server's message.
                            when (it.type) {
                                "UpdateAddress" -> CreatePaymentResult.MustUpdateAddress
                                "InvalidSchedule" -> CreatePaymentResult.InvalidSchedule(
                                    it.userFriendlyMessage
                                )
                                "InvalidAmount" -> CreatePaymentResult.InvalidAmount(
                                    it.userFriendlyMessage
                                )
                                else -> CreatePaymentResult.BillPayError(it.userFriendlyMessage)
                            }
                        }
                    )
                    // Only "SubscriberLocked" gets its own result under 403; every other type
                    // becomes a generic BillPayError.
                    403 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { CreatePaymentResult.Error },
                        {
                            when (it.type) {
                                "SubscriberLocked" -> CreatePaymentResult.SubscriberLocked(
                                    it.userFriendlyMessage
                                )
                                else -> CreatePaymentResult.BillPayError(it.userFriendlyMessage)
                            }
                        }
                    )
                    // 409 maps straight to DuplicatePayment without reading the body, so a
                    // malformed 409 body cannot turn into Error.
                    409 -> CreatePaymentResult.DuplicatePayment
                    500 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { CreatePaymentResult.Error },
                        { CreatePaymentResult.BillPayError(it.userFriendlyMessage) }
                    )
                    else -> {
                        // Any status outside 200, 400, 403, 409 and 500 reaches this branch, so a
                        // 404 goes to handleResponse and then yields Error.
                        errorHandler.handleResponse(it)
                        CreatePaymentResult.Error
                    }
                }
            }
            .doOnSuccess { result ->
                when (result) {
                    is CreatePaymentResult.Success -> paymentDao.updatePayment(result.payment)
                    else -> Unit
                }
            }
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { CreatePaymentResult.Error }

    /**
     * Reads come only from the local store, so a payment shows up here only after something has
     * written it to PaymentDao.
     */
    fun getPayment(paymentId: PaymentId): Flowable<GetPaymentResult> =
        paymentDao.observePayment(paymentId)
            .map<GetPaymentResult> {
                // Each emission is folded: its first branch becomes Error and its second becomes
                // Success with the stored payment. The stream keeps running after an Error item of
                // this kind, because only a thrown error ends it.
                it.fold({ GetPaymentResult.Error }, { GetPaymentResult.Success(it) })
            }
            .onErrorReturn { GetPaymentResult.Error }

    /**
     * Follows the createPayment mapping, except that there is no 409 branch. A 409 here goes to
     * handleResponse and yields Error, not a duplicate result. On Success, the returned payment
     * overwrites the stored one through paymentDao.updatePayment.
     */
    fun updatePayment(paymentId: PaymentId, updates: PaymentUpdates): Single<UpdatePaymentResult> =
        api.updatePayment(userId.id, paymentId.id, updates.toNetwork())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    200 -> it.bodyOrFailureFromSingle(NetworkPayment.serializer()).fold(
                        { UpdatePaymentResult.Error },
                        { UpdatePaymentResult.Success(it.toDomain()) },
                    )
                    400 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { UpdatePaymentResult.Error },
                        {
                            when (it.type) {
                                "UpdateAddress" -> UpdatePaymentResult.MustUpdateAddress
                                "InvalidSchedule" -> UpdatePaymentResult.InvalidSchedule(
                                    it.userFriendlyMessage
                                )
                                "InvalidAmount" -> UpdatePaymentResult.InvalidAmount(
                                    it.userFriendlyMessage
                                )
                                else -> UpdatePaymentResult.BillPayError(it.userFriendlyMessage)
                            }
                        }
                    )
                    403 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { UpdatePaymentResult.Error },
                        {
                            when (it.type) {
                                "SubscriberLocked" -> UpdatePaymentResult.SubscriberLocked(
                                    it.userFriendlyMessage
                                )
                                else -> UpdatePaymentResult.BillPayError(it.userFriendlyMessage)
                            }
                        }
                    )
                    500 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { UpdatePaymentResult.Error },
                        { UpdatePaymentResult.BillPayError(it.userFriendlyMessage) }
                    )
                    else -> {
                        errorHandler.handleResponse(it)
                        UpdatePaymentResult.Error
                    }
                }
            }
            .doOnSuccess { result ->
                when (result) {
                    is UpdatePaymentResult.Success -> paymentDao.updatePayment(result.payment)
                    else -> Unit
                }
            }.doOnError { errorHandler.handleError(it) }
            .onErrorReturn { UpdatePaymentResult.Error }

    /**
     * Success is 204 with no body. The local write then uses the paymentId argument, because there
     * is no response payment to take an id from. There is no 400 branch, so a 400 is handled like
     * any other unlisted status.
     */
    fun deletePayment(paymentId: PaymentId): Single<DeletePaymentResult> =
        api.deletePayment(userId.id, paymentId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                when (it.code) {
                    // The body is never read for 204, so an empty response cannot fail to parse.
                    204 -> DeletePaymentResult.Success
                    403 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { DeletePaymentResult.Error },
                        {
                            when (it.type) {
                                "SubscriberLocked" -> DeletePaymentResult.SubscriberLocked(
                                    it.userFriendlyMessage
                                )
                                else -> DeletePaymentResult.BillPayError(it.userFriendlyMessage)
                            }
                        }
                    )
                    // A 500 whose body fails to parse as NetworkBillPayError becomes Error, not
                    // BillPayError.
                    500 -> it.bodyOrFailureFromSingle(NetworkBillPayError.serializer()).fold(
                        { DeletePaymentResult.Error },
                        { DeletePaymentResult.BillPayError(it.userFriendlyMessage) }
                    )
                    else -> {
                        // A failed delete result leaves the DAO unchanged, because only Success
                        // triggers stopPaymentByWelnemexId.
                        errorHandler.handleResponse(it)
                        DeletePaymentResult.Error
                    }
                }
            }
            .doOnSuccess { result ->
                when (result) {
                    is DeletePaymentResult.Success -> paymentDao.stopPaymentByWelnemexId(paymentId.id)
                    else -> Unit
                }
            }
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { DeletePaymentResult.Error }
}

