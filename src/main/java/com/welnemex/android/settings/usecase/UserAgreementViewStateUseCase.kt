/*
 * Builds the text shown on a user-agreement screen for the requested agreement type, reading it
 * from the EULA manager or the document disclosure manager. run only forwards to createViewState,
 * and the SingleUseCase base class receives the dispatcher provider. Missing text becomes an empty
 * string, and the privacy-policy type is rejected.
 */
package com.welnemex.android.settings.usecase

import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UserAgreementViewStateUseCase(
  val dispatcherProvider: DispatcherProvider,
  val eulaManager: EulaManager,
  val documentDisclosureManager: DocumentDisclosureManager,
) : SingleUseCase<UserAgreementType, UserAgreementViewState>(dispatcherProvider) {

  override suspend fun run(params: UserAgreementType): UserAgreementViewState {
    return createViewState(params)
  }

  private fun createViewState(userAgreementType: UserAgreementType): UserAgreementViewState {
    // Each branch pairs the requested type with its text. The privacy-policy branch throws
    // IllegalStateException, so callers must not pass that type here.
    return when (userAgreementType) {
      is UserAgreementType.Eula -> {
        val eula = eulaManager.currentEula()
        // If there is no current EULA or its text is null, the screen gets an empty string.
        UserAgreementViewState(userAgreementType, eula?.text.orEmpty())
      }
      is UserAgreementType.DocumentDisclosure -> {
        // With no stored disclosure the text is empty; otherwise it is that disclosure's terms.
        val documentDisclosureText =
          documentDisclosureManager.getDocumentDisclosure().fold(
            ifEmpty = { "" },
            ifSome = { documentDisclosure -> documentDisclosure.terms },
          )
        UserAgreementViewState(userAgreementType, documentDisclosureText)
      }
      is UserAgreementType.PrivacyPolicy ->
        throw IllegalStateException("UserAgreementFragment should not be loaded with privacy policy")
    }
  }
}
