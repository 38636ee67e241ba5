/*
 * Transition that, given the main activity, asks it to open ACH payments.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.grip.activity.MainActivity

object NavigateToAchPayments : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.navigateToAchPayments()
    }
}
