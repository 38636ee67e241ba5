/*
 * Shows the primary institution's abilities as editable entries and saves the changes a developer
 * makes to them. Loading runs once at init and again after every edit. The load reads the
 * institution on the io dispatcher and turns each boolean or enum field into an entry by
 * reflection. Each edit re-reads the institution, writes the field through the entry's stored
 * setter, saves a copy, posts an InstitutionsUpdatedEvent and then reloads, so the state always
 * comes from stored data.
 */
package com.welnemex.android.developeroptions.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Developer-focused viewmodel for configuring Institution-specific feature support
 */
class DeveloperInstitutionConfigurationViewModel(
    private val bus: GripBus,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Stays null until the first load finishes, so observers must handle a missing state.
     */
    val viewState: MutableLiveData<InstitutionConfigurationViewState> = MutableLiveData(null)

    init {
        viewModelScope.launch {
            loadInstitutionData()
        }
    }

    fun onAbilityToggled(ability: InstitutionConfiguration.InstitutionAbility) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                val institution = requirePrimaryInstitutionUseCase.run()
                // apply mutates the fetched abilities object in place; the toggle writes the
                // negation of the value captured when the entry was built, not of the value just
                // read.
                val updatedAbilities = institution.abilities.apply { ability.toggle(this) }
                val updatedInstitution = institution.copy(abilities = updatedAbilities)
                updatePrimaryInstitutionUseCase.run(updatedInstitution)
                // Posted only after the update has returned, so listeners that re-read see the new
                // abilities.
                bus.postToMainThread(InstitutionsUpdatedEvent())
            }

            // Runs after withContext returns, back on viewModelScope's main dispatcher, so the
            // viewState assignment happens on the main thread.
            loadInstitutionData()
        }
    }

    fun onEnumSelected(enumeration: InstitutionConfiguration.InstitutionEnumeration, selectedValue: Enum<*>) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                val institution = requirePrimaryInstitutionUseCase.run()
                // The setter assigns the chosen constant to its field by reflection, so
                // selectedValue must be a constant of that field's enum type.
                val updatedAbilities = institution.abilities.apply { enumeration.set(this, selectedValue) }
                val updatedInstitution = institution.copy(abilities = updatedAbilities)
                updatePrimaryInstitutionUseCase.run(updatedInstitution)
                bus.postToMainThread(InstitutionsUpdatedEvent())
            }

            loadInstitutionData()
        }
    }

    /**
     * Produces one entry per matching field, or none for other types, and publishes them together
     * as a single state.
     */
    private suspend fun loadInstitutionData() {
        val institution = withContext(dispatchers.io) {
            requirePrimaryInstitutionUseCase.run()
        }

        // Builds an editable entry for every boolean or enum field of the abilities object via reflection
        val abilities = InstitutionAbilitiesVo::class.java.declaredFields.mapNotNull {
            it.isAccessible = true
            val state = it.get(institution.abilities)

            when {
                // true.javaClass is the primitive boolean class, so only non-null Boolean fields
                // match; nullable Boolean fields fall to the else branch.
                it.type == true.javaClass -> {
                    val enabled = state as Boolean
                    val toggle: (InstitutionAbilitiesVo) -> Unit = { vo -> it.set(vo, !enabled) }
                    InstitutionConfiguration.InstitutionAbility(it.name, enabled, toggle)
                }
                it.type.isEnum -> {
                    // Constants with a body have their own subclass, so fall back to the declaring class
                    @Suppress("UNCHECKED_CAST")
                    val allValues = (state.javaClass.enumConstants?.toSet()
                        ?: state.javaClass.declaringClass?.enumConstants?.toSet()
                        ?: emptySet<Enum<*>>()) as Set<Enum<*>>
                    val selectedValue = state as Enum<*>

                    // With no constants found, the entry is dropped, since mapNotNull skips nulls.
                    if (allValues.isEmpty()) {
                        null
                    } else {
                        val select: (InstitutionAbilitiesVo, Enum<*>) -> Unit = { vo, value -> it.set(vo, value) }
                        InstitutionConfiguration.InstitutionEnumeration(it.name, selectedValue, allValues, select)
                    }
                }
                else -> null
            }
        }

        viewState.value = InstitutionConfigurationViewState(abilities)
    }

    /**
     * Holds the dependencies so that a ViewModelProvider can build the view model.
     */
    class Factory(
        private val bus: GripBus,
        private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        private val updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        @Suppress("EXPERIMENTAL_API_USAGE")
        @OptIn(ExperimentalStdlibApi::class)
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            // Each call of this lambda builds a new view model from the same dependencies.
            DeveloperInstitutionConfigurationViewModel(bus, requirePrimaryInstitutionUseCase, updatePrimaryInstitutionUseCase, dispatchers)
        }
    }
}
