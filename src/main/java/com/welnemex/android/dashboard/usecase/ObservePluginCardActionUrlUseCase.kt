/*
 * Resolves the URL for a plugin card's action. run wraps the id string in an InstitutionLinkId and
 * asks InstitutionLinkService for the link URL. It rebuilds the result as Success with the same
 * url, or as Failure, then suspends on await until the source finishes.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.rx2.await

class ObservePluginCardActionUrlUseCase(
  private val service: InstitutionLinkService,
  dispatchers: DispatcherProvider,
) : SingleUseCase<String, InstitutionLinkUrlResult>(dispatchers) {
  /**
   * An error from the service source is rethrown by await rather than turned into Failure.
   */
  override suspend fun run(id: String): InstitutionLinkUrlResult {
    return service
      .getInstitutionLinkUrl(InstitutionLinkId(id))
      .map { event ->
        when (event) {
          is InstitutionLinkUrlResult.Success -> InstitutionLinkUrlResult.Success(event.url)
          is InstitutionLinkUrlResult.Failure -> InstitutionLinkUrlResult.Failure
        }
      }
      .await()
  }
}
