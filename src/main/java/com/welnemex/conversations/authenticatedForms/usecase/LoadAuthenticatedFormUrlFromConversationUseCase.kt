/*
 * Builds the web address and display name for one authenticated form as a SingleUseCase. It runs
 * with the injected io and ui contexts. It fetches the form by element id from the repository and
 * reads the institution id. It then appends a fixed path and query string to the base URL. If the
 * repository yields no form, the result is null.
 */
package com.welnemex.conversations.authenticatedForms.usecase

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlinx.coroutines.Job
import okhttp3.HttpUrl
import kotlin.coroutines.CoroutineContext

class LoadAuthenticatedFormUrlFromConversationUseCase(
    private val institutionDataSource: InstitutionDataSource,
    private val baseUrl: HttpUrl,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<AuthenticatedFormElementId, LoadAuthenticatedFormUrlResult?>(
    ioScheduler, uiScheduler, logger, parentJob
) {

    override suspend fun run(params: AuthenticatedFormElementId): LoadAuthenticatedFormUrlResult? {
        val authenticatedForm = authenticatedFormsRepository.getAuthenticatedForm(params)

        // The path literal has no leading slash, so the joined address depends on this string
        // ending in one; an HttpUrl with an empty path prints with a trailing "/".
        val authenticatedFormsUrl = baseUrl.toUrl().toString()
        // The institution id is read even when no form is found, so this lookup always happens.
        val institutionId = institutionDataSource.getInstitutionId()

        // Example: base B ending in "/", institution 7, form 3, version 2, submission 9,
        // conversation 5 gives B +
        // "a/authenticated-forms/api/institutions/7/?formId=3&versionId=2&submissionId=9&sourceType=conversations&sourceId=5".
        return authenticatedForm?.let {
            LoadAuthenticatedFormUrlResult(
                url = authenticatedFormsUrl +
                        "a/authenticated-forms/api/institutions/" +
                        "${institutionId.id}/?" +
                        "formId=${authenticatedForm.formId.id}&" +
                        "versionId=${authenticatedForm.formVersionId.id}&" +
                        "submissionId=${authenticatedForm.submissionId.id}&" +
                        "sourceType=conversations&" +
                        "sourceId=${authenticatedForm.conversationId.id}",
                formName = authenticatedForm.formName
            )
        }
    }

}
