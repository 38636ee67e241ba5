/*
 * Holds the navigation ID and parcelable arguments for the deposit process container destination.
 */
package com.welnemex.android.deposit.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object DepositDestinations {

    object DepositProcessContainer {

        val id = R.id.deposit_destinations_deposit_process_container

        /**
         * Every field has a default, so Args() can be built with no arguments.
         */
        @Parcelize
        data class Args(
            val depositId: String? = null,
            val startProcess: Boolean = false,
            val startAddAccount: Boolean = false
        ) : Parcelable
    }
}
