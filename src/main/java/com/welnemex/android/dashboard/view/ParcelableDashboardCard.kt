/*
 * Defines the two card shapes the dashboard passes between Android components through a Parcel: a
 * standard card with a default size and a set of allowed sizes, and a plugin card with extra
 * display and link fields. Each subclass writes its fields in a fixed order in writeToParcel, and
 * its CREATOR reads them back in exactly that order, so the two must be changed together. Enum
 * values travel as their names and are restored with valueOf.
 */
package com.welnemex.android.dashboard.view

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType

/**
 * A parcelable view to hold a card.
 */
sealed class ParcelableDashboardCard : Parcelable {
    abstract val id: String
    abstract val type: DashboardCardType
    abstract val title: String
    abstract val description: String
    abstract val defaultSize: DashboardCardSize
    abstract val availableSizes: Set<DashboardCardSize>

    /**
     * Parcelable representation of a standard dashboard card.
     */
    data class ParcelableDashboardStandardCard(
        override val id: String,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        override val defaultSize: DashboardCardSize,
        override val availableSizes: Set<DashboardCardSize>,
    ) : ParcelableDashboardCard() {
        // Zero means the parcel holds no file descriptors.
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(id)
            // Enums are written by name, so renaming a DashboardCardType or DashboardCardSize
            // constant makes older parcels fail in valueOf with IllegalArgumentException.
            dest.writeString(type.name)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(defaultSize.name)
            // The count goes first so the reader knows how many size names follow; for example,
            // two sizes write the int 2 and then two strings.
            dest.writeInt(availableSizes.size)

            availableSizes.forEach { dest.writeString(it.name) }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a public static field, which is where the Android
             * framework looks for it when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableDashboardStandardCard> =
                object : Parcelable.Creator<ParcelableDashboardStandardCard> {
                    override fun createFromParcel(source: Parcel): ParcelableDashboardStandardCard {
                        // The non-null assertion throws NullPointerException if the parcel holds
                        // null at this position.
                        val id = source.readString()!!
                        val cardType = DashboardCardType.valueOf(source.readString()!!)
                        val title = source.readString()!!
                        val description = source.readString()!!
                        val defaultSize = DashboardCardSize.valueOf(source.readString()!!)
                        val availableSizesLength = source.readInt()
                        // Reads exactly the written count of names, and a count of zero yields an
                        // empty set.
                        val availableSizes = buildSet {
                            repeat(availableSizesLength) {
                                add(DashboardCardSize.valueOf(source.readString()!!))
                            }
                        }

                        return ParcelableDashboardStandardCard(
                            id = id,
                            type = cardType,
                            title = title,
                            description = description,
                            defaultSize = defaultSize,
                            availableSizes = availableSizes,
                        )
                    }

                    override fun newArray(size: Int): Array<ParcelableDashboardStandardCard?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Parcelable representation of a plugin dashboard card.
     */
    data class ParcelableDashboardPluginCard(
        override val id: String,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        val enabled: Boolean,
        val initialHeight: Int,
        val icon: String,
        val institutionLinkId: String,
        val cardActionLabel: String?,
        val cardActionInstitutionLinkId: String?,
    ) : ParcelableDashboardCard() {
        /**
         * Plugin cards have a fixed size, so these two values are never written to the parcel and
         * come back from these initializers instead.
         */
        override val defaultSize: DashboardCardSize = DashboardCardSize.SMALL
        override val availableSizes: Set<DashboardCardSize> = emptySet()

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(id)
            dest.writeString(type.name)
            dest.writeString(title)
            dest.writeString(description)
            // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeInt(initialHeight)
            dest.writeString(icon)
            dest.writeString(institutionLinkId)
            // writeString accepts null, so these two optional fields round-trip as null without a
            // separate presence marker.
            dest.writeString(cardActionLabel)
            dest.writeString(cardActionInstitutionLinkId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableDashboardPluginCard> =
                object : Parcelable.Creator<ParcelableDashboardPluginCard> {
                    // Kotlin evaluates named arguments in the order they are written, which
                    // matches the write order above, so reordering them would misread the parcel.
                    override fun createFromParcel(source: Parcel): ParcelableDashboardPluginCard =
                        ParcelableDashboardPluginCard(
                            id = source.readString()!!,
                            type = DashboardCardType.valueOf(source.readString()!!),
                            title = source.readString()!!,
                            description = source.readString()!!,
                            enabled = source.readInt() != 0,
                            initialHeight = source.readInt(),
                            icon = source.readString()!!,
                            institutionLinkId = source.readString()!!,
                            cardActionLabel = source.readString(),
                            cardActionInstitutionLinkId = source.readString(),
                        )

                    override fun newArray(size: Int): Array<ParcelableDashboardPluginCard?> = arrayOfNulls(size)
                }
        }
    }
}
