/*
 * Parcelable display model for one payment card. It keeps raw id and type strings and exposes
 * typed CardId and CardType built from them. Card.toDisplayData fills it from a Card. When the
 * card has no display info, the toggle flags default to false and the state fields to null.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.model.CardType

data class CardDisplayData(
    private val cardId: String,
    private val cardType: String,
    val name: String,
    val number: String,
    val shouldDisplayToggle: Boolean,
    val isCardToggleActive: Boolean,
    val cardState: CardState?,
    val displayFriendlyStatus: String?
) : Parcelable {

    /**
     * These are rebuilt from the raw strings on every construction, including unparcelling, so
     * they are not parcelled themselves.
     */
    val id: CardId = CardId(cardId)
    val type: CardType = CardType(cardType)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(cardType)
        out.writeString(name)
        out.writeString(number)
        out.writeInt(if (shouldDisplayToggle) 1 else 0)
        out.writeInt(if (isCardToggleActive) 1 else 0)
        // The nullable enum gets a presence int first. A 0 means null and nothing follows. A 1
        // means the constant's name follows, and the reader restores it with CardState.valueOf.
        if (cardState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cardState.name)
        }
        // Parcel.writeString accepts null, so the nullable status needs no presence flag.
        out.writeString(displayFriendlyStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDisplayData> = object : Parcelable.Creator<CardDisplayData> {

            override fun createFromParcel(parcel: Parcel): CardDisplayData {
                return CardDisplayData(
                    cardId = parcel.readString(),
                    cardType = parcel.readString(),
                    name = parcel.readString(),
                    number = parcel.readString(),
                    shouldDisplayToggle = parcel.readInt() != 0,
                    isCardToggleActive = parcel.readInt() != 0,
                    cardState = if (parcel.readInt() == 0) null else CardState.valueOf(parcel.readString()),
                    displayFriendlyStatus = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CardDisplayData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * The display block is optional. Without it, both toggles are false, and state and status are
 * null.
 */
fun Card.toDisplayData() = CardDisplayData(
    cardId = id.id,
    name = name,
    number = number,
    shouldDisplayToggle = display?.shouldDisplayToggle ?: false,
    isCardToggleActive = display?.isCardToggleActive ?: false,
    cardState = display?.cardState,
    displayFriendlyStatus = display?.displayFriendlyStatus,
    cardType = type.type,
)
