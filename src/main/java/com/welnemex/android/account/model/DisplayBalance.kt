/*
 * Holds a balance with its label provider and formats the amount on demand through one formatter
 * shared by all instances. Parceling is hand-written: writeToParcel stores the balance as a
 * Serializable, then the label provider as a Parcelable, and CREATOR reads them back in that
 * order.
 */
package com.welnemex.android.account.model

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

/**
 * A display-ready balance.
 *
 * Formats a [BigDecimal] balance via [DecimalFormatUtil] and pairs it with a [StringProvider]
 * responsible for generating a label of the balance type.
 */
data class DisplayBalance(
    val balance: BigDecimal,
    val labelProvider: StringProvider
) : Parcelable {

    /**
     * Recomputed on every read; being a body property, it is not part of equals or copy.
     */
    val formattedBalance: String
        get() = decimalFormat.format(balance)

    fun update(labelProvider: StringProvider): DisplayBalance =
        copy(labelProvider = labelProvider)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(balance)
            writeParcelable(labelProvider, flags)
        }
    }

    companion object {

        private val decimalFormat = DecimalFormatUtil.getDecimalFormatter()

        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayBalance> {
            // A null label provider read from the parcel throws here.
            override fun createFromParcel(parcel: Parcel) = DisplayBalance(
                parcel.readSerializable() as BigDecimal,
                parcel.readParcelable<StringProvider>(DisplayBalance::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<DisplayBalance?> = arrayOfNulls(size)
        }
    }
}
