/*
 * Declares the navigation ids, action ids and parcelable argument types for three areas: an
 * account list, a details flow and an account creation process. Each nested object pairs a
 * resource id with action ids taken from newActionId() when that object is first accessed. Each
 * flow names its first screen by reading the child object's id. The Args types are Parcelable so
 * they can be carried as navigation arguments.
 */
package com.welnemex.android.externaltransferaccount.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object ExternalTransferAccountDestinations {

    object ExternalTransferAccountList {
        val id = R.id.external_transfer_account_destinations_external_transfer_account_list

        val toExternalTransferAccountCreation = newActionId()
        val toExternalTransferAccountDetails = newActionId()

        /**
         * A data-less Parcelable object, so the list screen still has an argument type even though
         * it carries no values.
         */
        @Parcelize
        object Args : Parcelable
    }

    object ExternalTransferAccountDetailsFlow {
        val id = R.id.external_transfer_account_destinations_external_transfer_account_details_flow
        /**
         * Reading Details.id here initializes the Details object, and with it Details's action
         * ids.
         */
        val startingDestinationId = Details.id

        /**
         * Both ids are nullable, and nothing here requires either one to be set.
         */
        @Parcelize
        data class Args(
            val externalTransferAccountId: String?,
            val pendingExternalTransferAccountId: String?
        ) : Parcelable

        object Details {
            val id = R.id.external_transfer_account_destinations_external_transfer_account_details_flow_details

            val toExternalDetailsSuccess = newActionId()
            val toInstitutionSupport = newActionId()
            val toTransferProcess = newActionId()
        }

        object Success {
            val id = R.id.external_transfer_account_destinations_external_transfer_account_details_flow_success

            /**
             * Has the same two nullable fields as the flow's Args.
             */
            @Parcelize
            data class Args(
                val externalTransferAccountId: String?,
                val pendingExternalTransferAccountId: String?
            ) : Parcelable
        }
    }

    object CreateExternalTransferAccountProcess {
        val id = R.id.external_transfer_account_destinations_create_external_transfer_account_process
        val startingDestinationId = SetupForm.id

        @Parcelize
        object Args : Parcelable

        object SetupForm {
            val id = R.id.external_transfer_account_destinations_create_external_transfer_account_process_setup_form

            val toHighRisk = newActionId()
            val toSuccess = newActionId()
            val toInstitutionSupport = newActionId()
            val toExternalTransferAccountList = newActionId()
        }

        object Success {
            val id = R.id.external_transfer_account_destinations_create_external_transfer_account_process_success

            /**
             * Unlike the details flow arguments, this id is non-null.
             */
            @Parcelize
            data class Args(val pendingAccountId: String) : Parcelable

            val toExternalTransferAccountDetails = newActionId()
        }

        /**
         * Has only an id, with no actions or Args of its own.
         */
        object HighRiskAuthorization {
            val id = R.id.external_transfer_account_destinations_create_external_transfer_account_process_high_risk_authorization
        }
    }
}
