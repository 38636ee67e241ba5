/*
 * Registers the deposit process container fragment, which is the target of the
 * toDepositProcessContainer action in appNavigation.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.grip.fragment.DepositProcessContainerFragment

fun NavGraphBuilder.depositNavigation() {
    fragment<DepositProcessContainerFragment>(DepositDestinations.DepositProcessContainer.id)
}
