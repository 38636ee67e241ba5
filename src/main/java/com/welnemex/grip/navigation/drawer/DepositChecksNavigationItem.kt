/*
 * Decides whether the navigation drawer gets a deposit-checks entry and, if it does, which screen
 * that entry opens. The class is used as a no-argument function, and a null result means no entry.
 * Each call reads the abilities and build configuration at that moment.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.DepositNavigation
import com.welnemex.grip.navigation.EnsentaNavigation

/**
 * Generates the deposit checks navigation item based on toggles which determine if the RDC
 * (Remote Deposit Capture) and Ensenta implementations are turned on.
 */
class DepositChecksNavigationItem(
    private val abilities: InstitutionAbilitiesVo,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration
): () -> NavigationDrawerListObject<*>? {
    /**
     * Decision table: rdcEnabled false gives null. rdcEnabled true with provider ENSENTA gives the
     * Ensenta history entry, but only if the build enables Ensenta, and null otherwise. Any other
     * provider gives the standard deposit entry.
     */
    override fun invoke(): NavigationDrawerListObject<*>? {
        return if (abilities.rdcEnabled) {
            if (abilities.rdcProvider == RdcProvider.ENSENTA) {
                // The institution ability and the build-time flag must both be on. An Ensenta
                // institution in a build without Ensenta gets no entry and does not fall back to
                // the standard deposit flow.
                if (buildTimeLibraryConfiguration.isEnsentaEnabled) {
                    // This branch uses the DepositChecks item and opens Ensenta history. The other
                    // provider branch uses DepositCheck and showDeposit instead, with the same
                    // icon and label.
                    NavigationDrawerListObject(
                        item = SelectableNavigationItem.DepositChecks,
                        leadingIcon = R.drawable.icon_outline_deposit_24,
                        text = StringProvider.stringProviderForResource(R.string.deposit_checks),
                        preferredTransition = EnsentaNavigation::showEnsentaHistory,
                    )
                } else {
                    null
                }
            } else {
                NavigationDrawerListObject(
                    item = SelectableNavigationItem.DepositCheck,
                    leadingIcon = R.drawable.icon_outline_deposit_24,
                    text = StringProvider.stringProviderForResource(R.string.deposit_checks),
                    preferredTransition = DepositNavigation::showDeposit,
                )
            }
        } else {
            // When RDC is off, the entry is absent whatever the provider or build flag.
            null
        }
    }
}
