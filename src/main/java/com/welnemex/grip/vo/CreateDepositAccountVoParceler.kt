/*
 * Wraps a CreateDepositAccount in a private Parcelable copy of its three fields so that
 * kotlinx.parcelize can put it in a Parcel. write converts the domain object into that wrapper and
 * writes it as a nested Parcelable. create reads the wrapper back with the wrapper's own class
 * loader and converts it to a CreateDepositAccount again. The wrapper sets the byte layout: two
 * strings, an int flag, and then the account type's enum name only when the flag is 1.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.depositaccount.model.CreateDepositAccount
import com.welnemex.android.depositaccount.model.DepositAccountType
import kotlinx.parcelize.Parceler

object CreateDepositAccountVoParceler : Parceler<CreateDepositAccount> {

    override fun CreateDepositAccount.write(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeParcelable(this.toParcelable(), flags)
    }

    override fun create(parcel: Parcel): CreateDepositAccount {
        // The !! throws if the parcel holds a null Parcelable at this position, so this only works
        // on data that write produced.
        return parcel.readParcelable<ParcelableCreateDepositAccountVo>(
            ParcelableCreateDepositAccountVo::class.java.classLoader
        )!!.toDomain()
    }

    private fun CreateDepositAccount.toParcelable() = ParcelableCreateDepositAccountVo(
        name, accountNumber, depositAccountType
    )

    private fun ParcelableCreateDepositAccountVo.toDomain() = CreateDepositAccount(
        name, accountNumber, depositAccountType
    )

    private data class ParcelableCreateDepositAccountVo(
        val name: String,
        val accountNumber: String,
        val depositAccountType: DepositAccountType?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(name)
            out.writeString(accountNumber)
            // The flag tells the reader whether a type string follows, so a null type is written
            // as the single int 0 and nothing more.
            if (depositAccountType == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeString(depositAccountType.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<ParcelableCreateDepositAccountVo> {
            override fun createFromParcel(parcel: Parcel): ParcelableCreateDepositAccountVo {
                // The fields are read in the same order writeToParcel wrote them. valueOf throws
                // IllegalArgumentException if the stored name is not a DepositAccountType
                // constant.
                return ParcelableCreateDepositAccountVo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    depositAccountType = if (parcel.readInt() == 0) null else DepositAccountType.valueOf(
                        parcel.readString()!!
                    )
                )
            }

            override fun newArray(size: Int): Array<ParcelableCreateDepositAccountVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
