/*
 * Holds the navigation destination ids, action ids and parcelable argument classes for the
 * user-management screens. Callers pass isTablet to the id functions because on tablets the user
 * list and the user overview both resolve to the single dual-pane destination, while phones
 * navigate to separate destinations. Action ids come from newActionId(). Each screen's Args class
 * uses @Parcelize so it can be passed along with the navigation.
 */
package com.welnemex.android.organization.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object OrganizationDestinations {

    object UserManagement {
        private val destinationId = R.id.organization_destinations_user_management

        val id: Int get() = destinationId

        fun startingDestinationId(isTablet: Boolean): Int {
            // On a tablet this returns the dual-pane id. On a phone it returns UserList.id(false),
            // which is the list's own destination id.
            return if (isTablet) UserDualPane.id else UserList.id(isTablet)
        }

        object UserList {
            private val destinationId = R.id.organization_destinations_user_management_user_list
            val toUserOverview = newActionId()

            /**
             * Example: id(true) returns UserDualPane.id and id(false) returns the list
             * destination, so on tablets the list and the overview share one destination.
             */
            fun id(isTablet: Boolean): Int {
                return if (isTablet) UserDualPane.id else destinationId
            }
        }

        object UserDualPane {
            private val destinationId = R.id.organization_destinations_user_management_user_dual_pane
            val id get() = destinationId
        }

        @Parcelize
        data class Args(val organizationId: String): Parcelable

        object UserOverview {
            private val destinationId = R.id.organization_destinations_user_management_user_overview
            val toAccountList = newActionId()
            val toEntitlements = newActionId()

            /**
             * Follows the same rule as UserList.id: the overview has its own destination only on
             * phones.
             */
            fun id(isTablet: Boolean): Int {
                return if (isTablet) UserDualPane.id else destinationId
            }

            @Parcelize
            data class Args(val organizationId: String, val userId: String): Parcelable
        }

        object AccountList {
            private val destinationId = R.id.organization_destinations_user_management_user_account_list
            val id get() = destinationId
            val toAccountEntitlements = newActionId()

            @Parcelize
            data class Args(
                val organizationId: String,
                val userId: String,
                val username: String
            ): Parcelable
        }

        object EntitlementList {
            private val destinationId = R.id.organization_destinations_user_management_user_entitlement_list
            val id get() = destinationId
            val toEntitlementGroupDetails = newActionId()

            @Parcelize
            data class Args(
                val organizationId: String,
                val userId: String,
                val username: String,
                val accountId: String? = null,
                val accountName: String? = null
            ): Parcelable
        }

        object EntitlementGroupDetails {
            private val destinationId = R.id.organization_destinations_user_management_user_entitlement_group_details
            val id get() = destinationId

            @Parcelize
            data class Args(
                val title: String,
                val entitlementNameToDescription: List<Pair<String, String>>
            ) : Parcelable
        }
    }
}
