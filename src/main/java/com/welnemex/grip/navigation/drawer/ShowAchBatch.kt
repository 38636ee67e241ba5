/*
 * Transition that calls showAchBatch on the AchBatchNavigation it receives.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.grip.navigation.AchBatchNavigation

object ShowAchBatch : (AchBatchNavigation) -> Unit {
    override fun invoke(navigation: AchBatchNavigation) {
        navigation.showAchBatch()
    }
}
