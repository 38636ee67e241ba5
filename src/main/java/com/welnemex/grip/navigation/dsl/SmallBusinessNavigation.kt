/*
 * Registers the ACH batch and wire screens as fragment destinations in a navigation graph, each
 * keyed by its small-business destination id.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.smallbusiness.navigation.SmallBusinessDestinations
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment
import com.welnemex.grip.smallbusiness.wire.WireFragment

fun NavGraphBuilder.smallBusinessNavigation() {
    fragment<AchBatchFragment>(SmallBusinessDestinations.Ach.id)
    fragment<WireFragment>(SmallBusinessDestinations.Wires.id)
}
