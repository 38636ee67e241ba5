/*
 * Adds the transfer process container screen to a navigation graph as a fragment destination under
 * its transfer destination id.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.grip.transfer.TransferProcessContainerFragment

fun NavGraphBuilder.transferNavigation() {
    fragment<TransferProcessContainerFragment>(TransferDestinations.TransferProcessContainer.id)
}
