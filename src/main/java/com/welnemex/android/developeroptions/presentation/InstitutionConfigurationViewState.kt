/*
 * Screen state holding the institution settings to render, both boolean abilities and enum
 * choices.
 */
package com.welnemex.android.developeroptions.presentation

data class InstitutionConfigurationViewState(
    val abilities: List<InstitutionConfiguration>
)
