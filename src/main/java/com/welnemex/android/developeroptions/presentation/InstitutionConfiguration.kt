/*
 * Models the two kinds of editable institution setting shown in developer options: an on/off
 * ability and a choice among enum values. Each carries a callback that applies the change to an
 * InstitutionAbilitiesVo.
 */
package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.institution.model.InstitutionAbilitiesVo

sealed class InstitutionConfiguration {
    abstract val label: String

    data class InstitutionAbility(
        override val label: String,
        val enabled: Boolean,
        val toggle: (InstitutionAbilitiesVo) -> Unit,
    ) : InstitutionConfiguration()

    data class InstitutionEnumeration(
        override val label: String,
        val currentSelection: Enum<*>,
        val allValues: Set<Enum<*>>,
        val set: (InstitutionAbilitiesVo, Enum<*>) -> Unit,
    ) : InstitutionConfiguration()
}
