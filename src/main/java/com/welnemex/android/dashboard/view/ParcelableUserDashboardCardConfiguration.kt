/*
 * Pairs one dashboard card with the size the user currently shows it at and carries both through a
 * Parcel. writeParcelable records the card's concrete class, so either card subclass is restored
 * through its own CREATOR before the size name is read.
 */
package com.welnemex.android.dashboard.view

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.dashboard.model.DashboardCardSize

/**
 * A data class for configuring how a single dashboard card should be shown to the user
 */
data class ParcelableUserDashboardCardConfiguration(
    val card: ParcelableDashboardCard,
    val currentSize: DashboardCardSize,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The card must come before the size because createFromParcel reads them in that order.
        dest.writeParcelable(card, flags)
        dest.writeString(currentSize.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUserDashboardCardConfiguration> =
            object : Parcelable.Creator<ParcelableUserDashboardCardConfiguration> {
                override fun createFromParcel(source: Parcel): ParcelableUserDashboardCardConfiguration {
                    // The class loader resolves the concrete card class recorded in the parcel,
                    // and a null card makes the later assertion throw.
                    val parcelableDashboardCard =
                        source.readParcelable<ParcelableDashboardCard>(
                            ParcelableUserDashboardCardConfiguration::class.java.classLoader,
                        )
                    val currentSize = DashboardCardSize.valueOf(source.readString()!!)

                    return ParcelableUserDashboardCardConfiguration(
                        card = parcelableDashboardCard!!,
                        currentSize = currentSize,
                    )
                }

                override fun newArray(size: Int): Array<ParcelableUserDashboardCardConfiguration?> = arrayOfNulls(size)
            }
    }
}
