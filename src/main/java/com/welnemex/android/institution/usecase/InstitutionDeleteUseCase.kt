/*
 * Deletes an institution on the server for the current user, then removes it and its associated
 * local data once the server answers 204 or 404. The current user id is read locally before the
 * call. The outcome is reported as a two-case sealed result.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class InstitutionDeleteUseCase(
    private val removeInstitutionAndAssociatedInformationUseCase: RemoveInstitutionAndAssociatedInformationUseCase,
    private val userDao: UserDao,
    private val api: InstitutionApi,
    private val errorHandler: DefaultApiErrorHandler
) {
    sealed class InstitutionDeleteResults {
        object Success : InstitutionDeleteResults()
        object Failure : InstitutionDeleteResults()
    }

    suspend fun execute(institutionId: InstitutionId): InstitutionDeleteResults {
        val userId = userDao.readCurrentUserId().id
        val institutionIdLong = institutionId.id
        val result = api.deleteInstitution(institutionIdLong, userId).await()
        return when (result.code) {
            // 404 counts as success, so an institution already gone on the server still has its
            // local data cleared.
            204, 404 -> {
                removeInstitutionAndAssociatedInformationUseCase.run(institutionId)
                InstitutionDeleteResults.Success
            }
            else -> {
                // Other statuses leave local data untouched and pass the response to the shared
                // error handler.
                errorHandler.handleResponse(result)
                InstitutionDeleteResults.Failure
            }
        }
    }
}
