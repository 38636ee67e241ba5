/*
 * Requests institution link URLs and card lists for the fixed user id held by the service and
 * turns each response into a result type. Each call runs the API Single through the task manager
 * transformer, maps HTTP 200 to Success and any other code to Failure after
 * errorHandler.handleResponse, and finally logs thrown errors to errorHandler.handleError and
 * replaces them with Failure. As a result, callers get a Success or Failure value and never an
 * error signal.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.network.InstitutionLinkApi
import com.welnemex.android.institutionlink.network.NetworkInstitutionLinkCard
import com.welnemex.android.institutionlink.network.NetworkInstitutionLinkCardResponse
import com.welnemex.android.institutionlink.network.NetworkInstitutionLinkResponse
import com.welnemex.android.institutionlink.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserId
import io.reactivex.Single

/**
 * userId is fixed per instance, so every request is made on behalf of that one user.
 */
internal class BaseInstitutionLinkService(
    val api: InstitutionLinkApi,
    val errorHandler: DefaultApiErrorHandler,
    val userId: UserId,
    val taskManager: TaskManager,
): InstitutionLinkService {

    /**
     * The "mobile" literal fills the displayType path segment of the URL route.
     */
    override fun getInstitutionLinkUrl(id: InstitutionLinkId): Single<InstitutionLinkUrlResult> = api.getInstitutionLinkUrl(userId.id, id.id, "mobile")
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Only exactly 200 counts as success; for example, 201 or 204 goes down the
                // Failure path.
                if (it.code == 200){
                    // If body parsing throws inside map, the doOnError and onErrorReturn chain
                    // below turns it into Failure.
                    InstitutionLinkUrlResult.Success(it.body(NetworkInstitutionLinkResponse::class.java).url)
                }
                else {
                    // Reports the non-200 response before the Failure value is emitted downstream.
                    errorHandler.handleResponse(it)
                    InstitutionLinkUrlResult.Failure
                }
            }
            .doOnError { errorHandler.handleError(it) }
        .onErrorReturn{ InstitutionLinkUrlResult.Failure }

    /**
     * Same flow as the link-level overload, but it uses the per-account route.
     */
    override fun getInstitutionLinkUrl(id: InstitutionLinkId, accountId: AccountId): Single<InstitutionLinkUrlResult> = api.getInstitutionLinkUrlByAccount(userId.id, id.id, accountId.id, "mobile")
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            if (it.code == 200){
                InstitutionLinkUrlResult.Success(it.body(NetworkInstitutionLinkResponse::class.java).url)
            }
            else {
                errorHandler.handleResponse(it)
                InstitutionLinkUrlResult.Failure
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn{ InstitutionLinkUrlResult.Failure }

    /**
     * Parses the card list and maps every entry to its domain form.
     */
    override fun getCardsForLink(id: InstitutionLinkId): Single<InstitutionLinkCardResult> = api.getInstitutionLinkCards(userId.id, id.id)
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            if (it.code == 200) {
                val cardNumbers: List<NetworkInstitutionLinkCard> = it.body(NetworkInstitutionLinkCardResponse::class.java).cardNumbers
                // An empty cardNumbers list still yields Success with an empty list.
                InstitutionLinkCardResult.Success(cardNumbers.map { card -> card.toDomain() })
            } else {
                // Non-200 responses are reported to the error handler and become Failure; they do
                // not raise an error.
                errorHandler.handleResponse(it)
                InstitutionLinkCardResult.Failure
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn { InstitutionLinkCardResult.Failure }
}
