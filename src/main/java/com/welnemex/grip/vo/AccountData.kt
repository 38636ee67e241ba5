/*
 * Parcelable snapshot of an account, keeping the raw id string and the name. The typed AccountId
 * is derived from that string, so only the two strings are parcelled.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId

data class AccountData(
        private val accountId: String,
        val name: String
) : Parcelable  {

    /**
     * Built from accountId whenever an instance is constructed, including in createFromParcel, so
     * it never needs to be written to the parcel.
     */
    val id: AccountId = AccountId(accountId)

    constructor(account: Account) : this(account.id.id, account.name)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, id then name, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountData> = object : Parcelable.Creator<AccountData> {

            override fun createFromParcel(parcel: Parcel): AccountData {
                return AccountData(
                        accountId = parcel.readString(),
                        name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AccountData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
