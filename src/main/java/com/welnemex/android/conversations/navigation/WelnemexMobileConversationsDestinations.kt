/*
 * Declares the navigation entry for a dialog: its resource id, an action id for leaving it, and a
 * parcelable argument holder with three optional ids. The holder writes and reads its parcel by
 * hand, so both sides must keep the same field order.
 */
package com.welnemex.android.conversations.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.conversations.R

object WelnemexMobileConversationsDestinations {
    object AskUsAboutThisNounDialog {
        val id = R.id.welnemex_mobile_conversations_destinations_ask_us_about_this_noun_dialog
        /**
         * Action id that the navigation graph binds to the conversation details destination.
         */
        val toConversationDetails = newActionId()

        data class Args(
            val transactionId: String? = null,
            val accountId: String? = null,
            val paymentId: String? = null,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // Fields are written in declaration order, and createFromParcel reads them back by
                // position in that same order, so reordering either side would swap the ids.
                parcel.writeString(transactionId)
                parcel.writeString(accountId)
                parcel.writeString(paymentId)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            return Args(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                            )
                        }

                        override fun newArray(size: Int): Array<Args?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }
}
