/*
 * Collects the dashboard navigation ids: each nested object exposes a destination id, and some
 * also expose action ids obtained from newActionId. Objects initialize lazily on first access, so
 * those action ids are computed then. Destinations that take arguments carry a Parcelable Args
 * type. Argument-free Args are singletons whose parcel form is one int. PluginCardAction.Args
 * instead writes three strings whose order createFromParcel must mirror.
 */
package com.welnemex.android.dashboard.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId

/**
 * The dashboard [NavDestination]s and [NavAction]s.
 */
object DashboardDestinations {
    object Dashboard {
        val id = R.id.dashboard_destinations_dashboard
        /**
         * Each action property is initialized once, in declaration order, when Dashboard is first
         * touched.
         */
        val toOrganizeDashboard = newActionId()
        val toAccountProcessContainer = newActionId()
        val toPluginCard = newActionId()
        val toCoreUserProfile = newActionId()
        val toAggUserProfile = newActionId()
        val toAccountReorder = newActionId()
        val toTransactionSearch = newActionId()
        val toTransactionSearchV2 = newActionId()
        val toTravelNotices = newActionId()
        val toSupport = newActionId()
        val toLocations = newActionId()
        val toTransactionDetails = newActionId()
        val toCardDetails = newActionId()
        val toDepositProcessContainer = newActionId()
        val toEnsenta = newActionId()
        val toPayments = newActionId()
        val toTransferProcessContainer = newActionId()
        val toAccountDetails = newActionId()
        val toAccountList = newActionId()
        val toZelle = newActionId()
        val toMemberTransfers = newActionId()
        val toMessagesList = newActionId()
        val toMessageDetails = newActionId()
        val toAlertDetails = newActionId()
        val toConversationDetails = newActionId()
        val toDocuments = newActionId()

        /**
         * Stateless singleton, so Dashboard can still be given a Parcelable argument that carries
         * no data.
         */
        object Args : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // createFromParcel reads exactly this one int back; if the write and read counts
                // ever differ, any later reads from the same parcel are shifted.
                dest.writeInt(1)
            }

            // Android looks up a static CREATOR field on Parcelable classes; @JvmField publishes
            // this property as that field instead of behind a getter.
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(source: Parcel): Args {
                    // The int is consumed only to keep the parcel position aligned; its value is
                    // ignored.
                    source.readInt()
                    // Returning the singleton means a parcel round trip still yields the identical
                    // Args instance.
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    /** Nested graph whose start destination is [OrganizeDashboard]. */
    object OrganizeDashboardFlow {
        val id = R.id.dashboard_destinations_organize_dashboard_flow
        val startDestinationId = OrganizeDashboard.id

        /**
         * Same one-int singleton scheme as Dashboard.Args.
         */
        object Args : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(source: Parcel): Args {
                    source.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }

        /**
         * Has an action id but no Args type.
         */
        object OrganizeDashboard {
            val id = R.id.dashboard_destinations_organize_dashboard_flow_organize_dashboard
            val toAddCard = newActionId()
        }

        object AddCardDialog {
            val id = R.id.dashboard_destinations_organize_dashboard_flow_add_card_dialog

            /**
             * Same one-int singleton scheme as the other argument-free destinations.
             */
            object Args : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(source: Parcel): Args {
                        source.readInt()
                        return Args
                    }

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    object PluginCardAction {
        val id = R.id.dashboard_destinations_plugin_card_action

        data class Args(
            val title: String,
            val institutionLinkId: String?,
            val url: String?
        ) : Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Writes title, institutionLinkId, url in that order, and createFromParcel reads them
             * in the same order. Swapping either side would silently assign values to the wrong
             * fields.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(institutionLinkId)
                dest.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(source: Parcel): Args {
                        return Args(
                            source.readString()!!,
                            source.readString(),
                            source.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }
}
