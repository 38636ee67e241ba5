/*
 * Drives the payee-type picker as a two-level list. The init block watches the primary institution
 * and rebuilds the top level from its abilities, keeping the three flags in viewState.
 * onTypeSelected either expands a Person entry into its sub-types or sends navigation to the payee
 * info step with the chosen type, and onBackClick collapses the sub-types again. All screen state
 * lives in viewState, which each method reads and replaces.
 */
package com.welnemex.android.payee.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.utils.DispatcherProvider

class PayeeCreationTypeSelectionViewModel(
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  dispatchers: DispatcherProvider,
) : ViewModel() {

  val navigation = NavigationLiveEvent()

  /**
   * Starts empty with every ability off, so nothing can be selected until the first institution
   * arrives.
   */
  val viewState =
    NonNullMutableLiveData(
      PayeeCreationTypeSelectionViewState(
        selectableTypes = emptyList(),
        isSelectingSubTypes = false,
        p2pEnabled = false,
        p2pSMSEnabled = false,
        individualEnabled = false,
      ),
    )

  init {
    // Each institution emission rebuilds the top level and forces isSelectingSubTypes to false, so
    // an update that arrives while sub-types are shown returns the screen to the top level.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
      viewState.applyUpdate {
        val p2pEnabled = institution.abilities.p2pEnabled
        val p2pSMSEnabled = institution.abilities.payeeEditP2PSMS
        val individualEnabled = institution.abilities.payAnIndividualBillPay
        // Company is always listed. The one Person entry carries the P2PEmail type and appears
        // only if P2P or individual bill pay is on, so with both off the list has one item.
        copy(
          selectableTypes =
            listOfNotNull(
              RenderablePayeeCreationTypeListItem(
                type = PayeeSelectionType.Company,
              ),
              // Only show the Person section if they have P2P, or Pay an Individual bill pay
              // enabled.
              RenderablePayeeCreationTypeListItem(
                type = PayeeSelectionType.Person.P2PEmail,
              )
                .takeIf { p2pEnabled || individualEnabled },
            ),
          p2pEnabled = p2pEnabled,
          isSelectingSubTypes = false,
          p2pSMSEnabled = p2pSMSEnabled,
          individualEnabled = individualEnabled,
        )
      }
    }
  }

  fun onTypeSelected(type: PayeeSelectionType) {
    // A Person type at the top level only expands the list. Once sub-types are shown, the same
    // types navigate, and Company always navigates.
    if (type is PayeeSelectionType.Person && !viewState.value.isSelectingSubTypes) {
      showPersonSelection()
    } else {
      val destination =
        PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toPayeeInfo
      navigation.navigate(
        destination,
        PayeeDestinations.CreatePayeeProcess.PayeeInfo.Args(type),
      )
    }
  }

  /**
   * Builds the sub-types in a fixed order from the flags stored in state. With P2P on and SMS and
   * individual off, this yields only P2PEmail. With individual on and P2P off, it yields
   * PersonElectronic and PersonCheck. SMS needs both P2P flags.
   */
  private fun showPersonSelection() {
    viewState.applyUpdate {
      val availableSubTypes =
        listOfNotNull(
          RenderablePayeeCreationTypeListItem(
            type = PayeeSelectionType.Person.PersonElectronic,
            showSubTypes = true,
          )
            .takeIf { individualEnabled },
          RenderablePayeeCreationTypeListItem(
            type = PayeeSelectionType.Person.P2PEmail,
            showSubTypes = true,
          )
            .takeIf { p2pEnabled },
          RenderablePayeeCreationTypeListItem(
            type = PayeeSelectionType.Person.P2PSMS,
            showSubTypes = true,
          )
            .takeIf { p2pEnabled && p2pSMSEnabled },
          RenderablePayeeCreationTypeListItem(
            type = PayeeSelectionType.Person.PersonCheck,
            showSubTypes = true,
          )
            .takeIf { individualEnabled },
        )
      copy(
        selectableTypes = availableSubTypes,
        isSelectingSubTypes = true,
      )
    }
  }

  /**
   * Returns true when the back press collapsed the sub-types and false at the top level. It
   * rebuilds the same top list as init, but from the stored flags.
   */
  fun onBackClick(): Boolean {
    if (viewState.value.isSelectingSubTypes) {
      viewState.applyUpdate {
        copy(
          selectableTypes =
            listOfNotNull(
              RenderablePayeeCreationTypeListItem(
                type = PayeeSelectionType.Company,
              ),
              // Only show the Person section if they have P2P, or Pay an Individual bill pay
              // enabled.
              RenderablePayeeCreationTypeListItem(
                type = PayeeSelectionType.Person.P2PEmail,
              )
                .takeIf { p2pEnabled || individualEnabled },
            ),
          isSelectingSubTypes = false,
        )
      }
      return true
    }
    return false
  }

  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
  ) {
    /**
     * Each created view model receives the use case and dispatchers held here.
     */
    fun create(): ViewModelProvider.Factory =
      viewModelFactory {
        PayeeCreationTypeSelectionViewModel(
          observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
          dispatchers = dispatchers,
        )
      }
  }
}
