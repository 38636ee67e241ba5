/*
 * Declares navigation destination ids, action ids and Parcelable argument types for the ACH graph.
 * On tablets, the batch list and both batch-detail destinations collapse onto one dual-pane
 * destination, so callers pass isTablet to each id function. Destinations without arguments use
 * singleton Parcelable objects. Detail destinations carry one non-null String id.
 */
package com.welnemex.android.ach

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId

object AchDestinations {
    object Ach {
        /**
         * id is a getter, so it reads R.id on every access instead of storing the value.
         */
        val id get() = R.id.ach_destinations_ach

        // On phones, starts on ach-batch-list
        // On tablets, starts on ach-dual-pane
        fun startingDestinationId(isTablet: Boolean) = if (isTablet) AchDualPane.id else AchBatchList.id(isTablet)

        object Args : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The int carries no field data. createFromParcel reads it back to keep the parcel
                // position aligned and returns the same Args object.
                dest.writeInt(1)
            }

            // @JvmField exposes CREATOR as a static field, which the Parcelable contract looks up
            // by that name.
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }

        object AchDualPane {
            val id get() = R.id.ach_destinations_ach_dual_pane
        }

        object AchBatchList {
            /**
             * id(true) gives the dual-pane id and id(false) gives the batch list id.
             * startingDestinationId reaches this function only on phones, so there it always
             * yields the batch list id.
             */
            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else achBatchListId
            private val achBatchListId = R.id.ach_destinations_ach_batch_list

            /**
             * Each action id is created once by newActionId, when AchBatchList is first
             * initialized.
             */
            val toActiveAchBatchDetails = newActionId()
            val toHistoricalAchBatchDetails = newActionId()

            object Args : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        parcel.readInt()
                        return Args
                    }
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }

        object ActiveAchBatchDetails {
            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else activeAchBatchDetailsId
            private val activeAchBatchDetailsId = R.id.ach_destinations_active_batch_details

            data class Args(val achBatchId: String) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(achBatchId)
                }
                /**
                 * Naming the companion CREATOR makes it the static CREATOR field that Parcelable
                 * requires.
                 */
                companion object CREATOR : Parcelable.Creator<Args> {
                    /**
                     * readString()!! throws if the parcel holds null. writeToParcel always writes
                     * the non-null achBatchId, so a round trip keeps the value.
                     */
                    override fun createFromParcel(parcel: Parcel): Args = Args(parcel.readString()!!)
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }

        object HistoricalAchBatchDetails {
            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else historicalAchBatchDetailsId
            private val historicalAchBatchDetailsId =
                R.id.ach_destinations_historical_batch_details

            data class Args(val achBatchHistoryEventId: String) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(achBatchHistoryEventId)
                }
                companion object CREATOR : Parcelable.Creator<Args> {
                    /**
                     * This mirrors ActiveAchBatchDetails, holding a history event id instead of a
                     * batch id.
                     */
                    override fun createFromParcel(parcel: Parcel): Args = Args(parcel.readString()!!)
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }
}
