/*
 * Transition that calls showZelleActivity on the ZelleNavigation it is given.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.grip.navigation.ZelleNavigation

object ShowZelleActivity : (ZelleNavigation) -> Unit {
    override fun invoke(navigation: ZelleNavigation) {
        navigation.showZelleActivity()
    }
}
