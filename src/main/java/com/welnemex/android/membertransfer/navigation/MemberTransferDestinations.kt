/*
 * Groups the navigation id and the argument type for the member transfer destination.
 */
package com.welnemex.android.membertransfer.navigation

import android.os.Parcelable
import com.welnemex.android.membertransfer.R
import kotlinx.parcelize.Parcelize

object MemberTransferDestinations {
    object MemberTransfer {
        val id = R.id.member_transfer_destinations_member_transfer

        /**
         * Args has no fields, so every navigation here passes the same single Parcelable object
         * instance.
         */
        @Parcelize
        object Args : Parcelable
    }
}
