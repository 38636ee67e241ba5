/*
 * Builds recycler rows for institution configuration: each entry in the view state's abilities
 * list becomes an ability row or an enumeration row, chosen by its subtype, and gets the matching
 * click handler.
 */
package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * A controller that lists out institution capabilities and enumerations.
 * Interactions call out to click handlers tied to their row types.
 */
class DeveloperInstitutionConfigurationController(
    private val abilityClickListener: (InstitutionConfiguration.InstitutionAbility) -> Unit,
    private val enumClickListener: (InstitutionConfiguration.InstitutionEnumeration, Enum<*>) -> Unit
) : RecyclerController() {

    var data: InstitutionConfigurationViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // A null state or a null abilities list yields no rows rather than an error; each row is
        // keyed by its label, so two entries with the same label get the same id.
        return data?.abilities?.map { configuration ->
            when (configuration) {
                is InstitutionConfiguration.InstitutionAbility -> {
                    InstitutionAbilityItemModel(
                        configuration,
                        abilityClickListener
                    ).id(configuration.label)
                }

                is InstitutionConfiguration.InstitutionEnumeration -> {
                    InstitutionEnumItemModel(
                        configuration,
                        enumClickListener
                    ).id(configuration.label)
                }
            }
        } ?: emptyList()
    }
}
