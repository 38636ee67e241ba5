/*
 * Transition that calls showWires on the WireNavigation it receives.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.grip.navigation.WireNavigation

object ShowWires : (WireNavigation) -> Unit {
    override fun invoke(navigation: WireNavigation) {
        navigation.showWires()
    }
}
