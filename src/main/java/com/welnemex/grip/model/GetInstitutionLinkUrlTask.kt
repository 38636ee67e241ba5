/*
 * Fetches an institution link URL through InstitutionLinkService and reports the outcome as a
 * success or failure event on the GripBus, not as a return value. Both execute overloads build the
 * same Rx chain. The service call is wrapped by the TaskManager transformer, subscribed on the io
 * scheduler and observed on the ui scheduler, so the events are posted from the ui scheduler. The
 * returned Disposable lets the caller cancel the request.
 */
package com.welnemex.grip.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.event.GetInstitutionLinkUrlFailureEvent
import com.welnemex.grip.event.GetInstitutionLinkUrlSuccessEvent
import com.welnemex.grip.event.InstitutionLinkUrl
import io.reactivex.disposables.Disposable

class GetInstitutionLinkUrlTask(
    val bus: GripBus,
    val taskManager: TaskManager,
    val service: InstitutionLinkService,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * The success event pairs the requested linkId with the returned URL so subscribers can match
     * it to their request. A result that is neither Success nor Failure posts nothing.
     */
    fun execute(linkId: InstitutionLinkId): Disposable {
        return service.getInstitutionLinkUrl(linkId)
            .compose(
                TaskManagerUtil.TaskManagerTransformer(taskManager)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeByDefault { result ->
                if (result is InstitutionLinkUrlResult.Success) {
                    bus.post(GetInstitutionLinkUrlSuccessEvent(InstitutionLinkUrl(linkId, result.url)))
                } else if (result is InstitutionLinkUrlResult.Failure) {
                    bus.post(GetInstitutionLinkUrlFailureEvent(linkId))
                }
            }
    }

    /**
     * Only the service sees accountId; both events still carry just the linkId.
     */
    fun execute(linkId: InstitutionLinkId, accountId: AccountId): Disposable {
        return service.getInstitutionLinkUrl(linkId, accountId)
            .compose(
                TaskManagerUtil.TaskManagerTransformer(taskManager)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeByDefault { result ->
                if (result is InstitutionLinkUrlResult.Success) {
                    bus.post(GetInstitutionLinkUrlSuccessEvent(InstitutionLinkUrl(linkId, result.url)))
                } else if (result is InstitutionLinkUrlResult.Failure) {
                    bus.post(GetInstitutionLinkUrlFailureEvent(linkId))
                }
            }
    }
}
