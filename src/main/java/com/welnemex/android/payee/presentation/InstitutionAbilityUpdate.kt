/*
 * Copies the view state with its P2P SMS ability flag taken from the primary institution's
 * payee-edit P2P SMS ability; nothing else changes.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.institution.model.PrimaryInstitution

internal class InstitutionAbilityUpdate(private val institution: PrimaryInstitution): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(hasP2PSMSAbility = institution.abilities.payeeEditP2PSMS)
    }
}
