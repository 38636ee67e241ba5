package com.welnemex.android.institutionlink.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.institutionlink.R

/**
 * Navigation destinations of the institution link screens.
 */
object InstitutionLinkDestinations {
    /**
     * Ids and Args for a screen that lets user choose from choice cards
     */
    object CardSelection {

        val id: Int
        get() = cardSelectionId

        private val cardSelectionId = R.id.institution_link_destinations_card_selection

        data class Args(
            val linkId: String,
            val linkTitle: String,
            val cards: List<ParcelableInstitutionLinkCard>
        ) : Parcelable {

            /**
             * Reads fields in the order writeToParcel writes them; a null linkId or linkTitle
             * throws here.
             */
            constructor(parcel: Parcel) : this(
                linkId = parcel.readString()!!,
                linkTitle = parcel.readString()!!,
                cards = List(parcel.readInt()) { ParcelableInstitutionLinkCard.CREATOR.createFromParcel(parcel) }
            )

            /**
             * Changing this order requires the same change in the Parcel constructor above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(linkId)
                parcel.writeString(linkTitle)
                // Size first, then each card without a null marker
                parcel.writeInt(cards.size)
                for (card in cards) {
                    // Written inline without a class name, so the reader must use the card CREATOR
                    // rather than readParcelable.
                    card.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(parcel)
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Ids and Args for a screen that can open a web page.
     */
    object JavascriptBridgeWebView {

        val id: Int
            get() = javascriptBridgeWebViewId

        private val javascriptBridgeWebViewId = R.id.institution_link_destinations_javascript_bridge_web_view

        /**
         * Args for registering web view params
         * @property url The URL to show
         * @property pageTitle An optional title to be used for the top of the page
         * @property authenticatedByWelnemex Whether the web view runs in authenticated mode
         * (false if unset)
         */
        data class Args(
            val url: String,
            val pageTitle: String? = null,
            val authenticatedByWelnemex: Boolean = false
        ) : Parcelable {
            /**
             * Field order must match writeToParcel; only url is asserted non-null, so a null
             * pageTitle round-trips.
             */
            constructor(parcel: Parcel) : this(
                url = parcel.readString()!!,
                pageTitle = parcel.readString(),
                authenticatedByWelnemex = parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeString(pageTitle)
                parcel.writeInt(if (authenticatedByWelnemex) 1 else 0)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(parcel)
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
