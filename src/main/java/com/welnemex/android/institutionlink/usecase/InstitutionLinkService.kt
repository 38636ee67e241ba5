/*
 * Contract for fetching institution link cards and link URLs as Rx Singles, which report their
 * outcome through sealed result types. The companion factory is the only creation path shown, and
 * it returns the BaseInstitutionLinkService implementation built from the API, error handler, user
 * id and task manager.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.network.InstitutionLinkApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserId
import io.reactivex.Single

interface InstitutionLinkService {

    /**
     * Returns the cards for the given institution link.
     */
    fun getCardsForLink(id: InstitutionLinkId): Single<InstitutionLinkCardResult>

    /**
     * Returns the URL for the given institution link, optionally scoped to an account.
     */
    fun getInstitutionLinkUrl(id: InstitutionLinkId): Single<InstitutionLinkUrlResult>
    /**
     * Overload that adds an account id to the lookup; it uses the same result type as the
     * link-only version.
     */
    fun getInstitutionLinkUrl(id: InstitutionLinkId, accountId: AccountId): Single<InstitutionLinkUrlResult>

    companion object {
        // Callers get the interface type, so the concrete class can change without touching them.
        fun newInstance(
            api: InstitutionLinkApi,
            errorHandler: DefaultApiErrorHandler,
            userId: UserId,
            taskManager: TaskManager
        ): InstitutionLinkService =
            BaseInstitutionLinkService(api, errorHandler, userId, taskManager)
    }

}
