/*
 * Navigation action that asks the given account navigation to show the add-user screen.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.grip.navigation.AccountNavigation

internal object ShowAddUserAction : (AccountNavigation) -> Unit {
    override fun invoke(navigation: AccountNavigation) {
        navigation.showAddUser()
    }
}
