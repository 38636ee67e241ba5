/*
 * Lets kotlinx.parcelize write and read a nullable InteractiveTransferAccountVo by copying it into
 * a private Parcelable mirror class. write puts a presence int first and then, only when the value
 * is non-null, the mirror via writeParcelable. create reads the same int and, if it is 1, reads
 * the mirror back and converts it to the domain value. Both the outer pair and the mirror's own
 * writeToParcel and createFromParcel rely on reading fields in exactly the order they were
 * written.
 */
package com.welnemex.grip.aggtransfer

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.model.InteractiveTransferType
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

object InteractiveTransferAccountParceler :
    Parceler<InteractiveTransferAccountVo?> {

    override fun InteractiveTransferAccountVo?.write(parcel: Parcel, flags: Int) {
        val hasSource = this != null

        // A leading flag tells whether a value follows.
        parcel.writeInt(if (hasSource) 1 else 0)

        if (hasSource) {
            // Only reached when the receiver is non-null. writeParcelable also records the
            // mirror's class name so readParcelable can later locate CREATOR.
            parcel.writeParcelable(toParcelable(this@write!!), flags)
        }
    }

    override fun create(parcel: Parcel): InteractiveTransferAccountVo? {
        // Only 1 means present; write emits 0 for null, and any other value is also read as
        // absent.
        val hasSource = parcel.readInt() == 1

        return if (hasSource) {
            // The mirror's own class loader resolves the recorded class name; the !! throws if a
            // null parcelable follows a flag of 1.
            val parcelable = parcel.readParcelable<ParcelableInteractiveTransferAccount>(
                ParcelableInteractiveTransferAccount::class.java.classLoader
            )!!
            toDomain(parcelable)
        } else {
            null
        }
    }

    /**
     * Hand-written Parcelable copy of the domain fields, kept private so only this parceler builds
     * or reads it.
     */
    private data class ParcelableInteractiveTransferAccount(
        val transferAccountId: String,
        val name: String?,
        val numbers: String?,
        val balance: BigDecimal?,
        val availableBalance: BigDecimal?,
        val availableTransferTypes: List<InteractiveTransferType>?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableInteractiveTransferAccount> =
                object : Parcelable.Creator<ParcelableInteractiveTransferAccount> {
                    override fun createFromParcel(parcel: Parcel): ParcelableInteractiveTransferAccount {
                        // Reads in writeToParcel order: id, which must be non-null, name, numbers,
                        // the two balances as Serializable, then the flagged type list.
                        return ParcelableInteractiveTransferAccount(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?,
                            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                // Types are stored by enum constant name, so valueOf throws if a
                                // parcel holds a name the enum no longer has.
                                InteractiveTransferType.valueOf(parcel.readString()!!)
                            }
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ParcelableInteractiveTransferAccount>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(transferAccountId)
            parcel.writeString(name)
            parcel.writeString(numbers)
            parcel.writeSerializable(balance)
            parcel.writeSerializable(availableBalance)

            // A null list is written as a single 0; otherwise 1, the size, then each name, so [A,
            // B] becomes 1, 2, "A", "B".
            availableTransferTypes.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.let { types ->
                        types.forEach {
                            parcel.writeString(it.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the domain value field by field into the mirror, passing the fields in constructor
     * order.
     */
    private fun toParcelable(value: InteractiveTransferAccountVo) =
        ParcelableInteractiveTransferAccount(
            value.transferAccountId,
            value.name,
            value.numbers,
            value.balance,
            value.availableBalance,
            value.availableTransferTypes
        )

    /**
     * Rebuilds the domain value from the mirror by passing the same six fields in the same order.
     */
    private fun toDomain(value: ParcelableInteractiveTransferAccount) =
        InteractiveTransferAccountVo(
            value.transferAccountId,
            value.name,
            value.numbers,
            value.balance,
            value.availableBalance,
            value.availableTransferTypes
        )
}
