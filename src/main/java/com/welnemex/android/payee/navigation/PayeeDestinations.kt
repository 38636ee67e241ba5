/*
 * Navigation ids for the payee creation flow, grouped by screen: each nested object holds its
 * destination id and the action ids leaving that screen. PayeeNavigation reads these values to
 * build the graph, so an id here only matters once it is wired there.
 */
package com.welnemex.android.payee.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object PayeeDestinations {
    object CreatePayeeProcess {
        val id = R.id.payee_destinations_create_payee_process

        /**
         * Parcelable singleton: writeToParcel stores one int, and createFromParcel reads it back
         * and returns this same object, so unparcelling yields no second instance.
         */
        object Args : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // The int is read only to consume what writeToParcel wrote, keeping the parcel
                    // position in step; its value is ignored.
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }

        /**
         * Used as the nested graph's startDestination, so the flow opens on type selection.
         */
        val startingDestinationId = PayeeTypeSelection.id

        object Success {
            val id = R.id.payee_destinations_create_payee_process_success
            val toPayments = newActionId()
        }

        object PayeeTypeSelection {
            val id = R.id.payee_destinations_create_payee_process_payee_type_selection
            val toPayeeInfo = newActionId()
            val toHighRisk = newActionId()
        }

        object PayeeInfo {
            val id = R.id.payee_destinations_create_payee_process_payee_info
            val toPayeeAddress = newActionId()
            val toHighRisk = newActionId()
            val toSuccess = newActionId()

            @Parcelize
            data class Args(
                val selectedType: PayeeSelectionType,
            ) : Parcelable
        }

        object HighRiskAuthorization {
            val id = R.id.payee_destinations_create_payee_process_high_risk_authorization
        }
    }
}
