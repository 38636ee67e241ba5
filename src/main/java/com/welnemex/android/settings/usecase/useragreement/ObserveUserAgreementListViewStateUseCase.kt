/*
 * Builds the ordered list of user agreement entries from the stored document settings and the
 * primary institution, rebuilding it whenever either flow emits. The list holds an optional
 * document disclosure entry first, then the EULA in every case, then a privacy policy entry when a
 * URL exists.
 */
package com.welnemex.android.settings.usecase.useragreement

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewState
import com.welnemex.android.institution.model.PrimaryInstitution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveUserAgreementListViewStateUseCase(
  private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
  private val documentDisclosureManager: DocumentDisclosureManager,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
) {

  fun observe(): Flow<UserAgreementListViewState> {
    // combine waits until both flows have emitted, then calls createViewState with the latest pair
    // on each later emission.
    return combine(
      documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
      observePrimaryInstitutionUseCase.observe(),
      ::createViewState
    )
  }

  private fun createViewState(
    documentSettings: InstitutionDocumentsSettings?,
    primaryInstitution: PrimaryInstitution
  ): UserAgreementListViewState {
    return UserAgreementListViewState(createRenderableItems(documentSettings, primaryInstitution))
  }

  private fun createRenderableItems(
    documentSettings: InstitutionDocumentsSettings?,
    primaryInstitution: PrimaryInstitution
  ): List<RenderableUserAgreementListItem> {
    return buildList {
      // The disclosure is read on each rebuild rather than observed, so a change to it alone
      // produces no new list until one of the two combined flows emits.
      val isUserAcceptedCurrentDisclosureVersion =
        documentDisclosureManager.getDocumentDisclosure().isDefined()
      // All four checks must pass. Null settings skip the entry. For example, if enrollment is
      // enabled but no disclosure is defined, the list starts with the EULA.
      if (primaryInstitution.abilities.electronicDocumentsEnabled && documentSettings != null && documentSettings.isEnrollmentEnabled() && isUserAcceptedCurrentDisclosureVersion) {
        add(
          RenderableUserAgreementListItem(
            UserAgreementType.DocumentDisclosure(
              title = documentSettings.documentsTitle
            )
          )
        )
      }

      // Added unconditionally, so the list is never empty.
      add(RenderableUserAgreementListItem(UserAgreementType.Eula))

      // The entry is added only when the institution's optional URL is present.
      primaryInstitution.privacyPolicyUrl.orNull()?.also { privacyPolicyUrl ->
        add(
          RenderableUserAgreementListItem(
            UserAgreementType.PrivacyPolicy(privacyPolicyUrl = privacyPolicyUrl)
          )
        )
      }
    }
  }
}
