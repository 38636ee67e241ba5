/*
 * Parcelable bundle of one card's display data, its linked accounts, two messages and two flags. A
 * Parcel is a flat sequential stream with no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable

data class CardAccountData(
        val card: CardDisplayData,
        val accounts: List<AccountData>,
        val advancedCardControlsEnabled: Boolean,
        val cardReorderMessage: String,
        val lostStolenCardMessage: String,
        val isUpdating: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The card and each account are written inline by their own writeToParcel, so the reader
        // must call their CREATORs at the same position.
        card.writeToParcel(out, flags)
        // The count goes first so the reader knows how many AccountData records follow. An empty
        // list writes just 0.
        out.writeInt(accounts.size)
        for (account in accounts) account.writeToParcel(out, flags)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt(if (advancedCardControlsEnabled) 1 else 0)
        out.writeString(cardReorderMessage)
        out.writeString(lostStolenCardMessage)
        out.writeInt(if (isUpdating) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAccountData> = object : Parcelable.Creator<CardAccountData> {

            override fun createFromParcel(parcel: Parcel): CardAccountData {
                val card = CardDisplayData.CREATOR.createFromParcel(parcel)
                val accountsCount = parcel.readInt()
                // Capacity is preset to the count. For example, a count of 2 reads two AccountData
                // records before the first flag.
                val accounts = ArrayList<AccountData>(accountsCount)
                for (i in 0 until accountsCount) accounts.add(AccountData.CREATOR.createFromParcel(parcel))
                // Named arguments are evaluated in the order written, and that order matches the
                // write order: flag, two strings, flag.
                return CardAccountData(
                        card = card,
                        accounts = accounts,
                        advancedCardControlsEnabled = parcel.readInt() != 0,
                        cardReorderMessage = parcel.readString(),
                        lostStolenCardMessage = parcel.readString(),
                        isUpdating = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CardAccountData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
