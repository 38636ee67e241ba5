/*
 * Navigation targets for the transfer flow: the process container pairs its destination id with
 * Parcelable arguments whose entry point defaults to null.
 */
package com.welnemex.android.transfer.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object TransferDestinations {

    object TransferProcessContainer {
        val id: Int = R.id.transfer_destinations_transfer_process_container

        @Parcelize
        data class Args(
            /** Optional entry point of the transfer process. */
            val entryPoint: TransferEntryPoint? = null,
        ) : Parcelable
    }
}
