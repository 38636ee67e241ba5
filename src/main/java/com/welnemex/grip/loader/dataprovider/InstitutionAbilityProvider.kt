/*
 * Supplies the primary institution's abilities, blocking until the institution is loaded.
 * Switching users is turned off unless the active user entry has a username. provideData uses a
 * fully disabled set of abilities when the read yields null.
 */
package com.welnemex.grip.loader.dataprovider

import arrow.core.None
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.ZelleAbility
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking

class InstitutionAbilityProvider(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val activeUserEntryProvider: ActiveUserEntryProvider
) : DataProvidedLoader.DataProvider<InstitutionAbilitiesVo> {

    /**
     * switchUserEnabled is ANDed with whether the username is defined. True with no username gives
     * false. Because && short-circuits, a false flag stays false without reading the active user
     * entry at all.
     */
    private fun readAbilitiesFromDatabase(): InstitutionAbilitiesVo? {
        val abilities = runBlocking { requirePrimaryInstitutionUseCase.run() }.abilities

        // Switching users is only offered when an active user has a username
        return abilities.copy(
            switchUserEnabled = abilities.switchUserEnabled && activeUserEntryProvider.provideData().username().isDefined()
        )
    }

    /**
     * Every boolean is false, RdcProvider.DEFAULT is used, both optional values are None,
     * ChangeAddressMethod.NONE, RunningBalanceType.DISABLED and ZelleAbility.NONE. The arguments
     * are positional, so their order must match the InstitutionAbilitiesVo constructor.
     */
    private fun getNullAbilities(): InstitutionAbilitiesVo {
        return InstitutionAbilitiesVo(
            false, false, false, false, false, false, false, false,
            RdcProvider.DEFAULT,
            false, false,
            "", "",
            false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false,
            None, None,
            false, false, false, false, false, false, false,
            ChangeAddressMethod.NONE,
            false, false, false, false,
            RunningBalanceType.DISABLED,
            ZelleAbility.NONE,
            false, false, false, false
        )
    }

    override fun provideData(): InstitutionAbilitiesVo {
        return readAbilitiesFromDatabase() ?: getNullAbilities()
    }
}
