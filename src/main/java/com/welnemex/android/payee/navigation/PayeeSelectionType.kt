/*
 * Payee kinds a user can pick. Person is itself sealed, so a when can match every person kind at
 * once, and @Parcelize lets a choice travel in PayeeInfo.Args.
 */
package com.welnemex.android.payee.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PayeeSelectionType : Parcelable {
    @Parcelize
    object Company : PayeeSelectionType()

    sealed class Person : PayeeSelectionType() {
        @Parcelize
        object PersonCheck : Person()
        @Parcelize
        object PersonElectronic : Person()
        @Parcelize
        object P2PSMS : Person()
        @Parcelize
        object P2PEmail : Person()
    }
}
