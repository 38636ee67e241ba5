/*
 * Holds the destination ids, action ids and parcelable argument types for the message screens. On
 * tablets, the list, message, alert and conversation ids all resolve to the single dual-pane id,
 * so callers must pass the same isTablet flag the graph was built with. On phones, each of these
 * resolves to its own resource id. Each Args class carries the string id its detail screen needs.
 */
package com.welnemex.android.message.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object MessageDestinations {
    object MessageList {
        private val listId = R.id.message_destinations_message_list
        /**
         * For example, id(true) gives MessageDualPane.id and id(false) gives listId; the detail
         * objects below follow the same rule.
         */
        fun id(isTablet: Boolean) = if (isTablet) MessageDualPane.id else listId
        val toMessageDetails = newActionId()
        val toAlertDetails = newActionId()
        val toConversationDetails = newActionId()

        /**
         * Holds no data, since the list screen needs no input.
         */
        @Parcelize
        object Args : Parcelable
    }

    object MessageDualPane {
        val id = R.id.message_destinations_message_dual_pane
    }

    object MessageDetails {
        private val detailsId = R.id.message_destinations_message_details
        fun id(isTablet: Boolean) = if (isTablet) MessageDualPane.id else detailsId

        @Parcelize
        data class Args(val messageId: String) : Parcelable
    }

    object AlertDetails {
        private val alertDetailsId = R.id.message_destinations_alert_details
        fun id(isTablet: Boolean) = if (isTablet) MessageDualPane.id else alertDetailsId

        val toAccountDetails = newActionId()
        val toTransactionDetails = newActionId()
        val toExternalTransferAccountDetails = newActionId()
        val toTransferProcess = newActionId()
        val toPayments = newActionId()
        val toInstitutionSupport = newActionId()

        @Parcelize
        data class Args(val alertId: String) : Parcelable
    }

    object ConversationDetails {
        @Deprecated("This is only visible for NavigationDrawerActivity to make the toolbar work. This should not be used elsewhere.")
        val internalId = R.id.message_destinations_conversation_details

        fun id(isTablet: Boolean) = if (isTablet) MessageDualPane.id else internalId

        @Parcelize
        data class Args(val conversationId: String) : Parcelable
    }

    /**
     * Has one fixed id rather than an id(isTablet) function, so image details stay a separate
     * destination on both phones and tablets.
     */
    object ConversationImageDetails {
        val id = R.id.message_destinations_conversation_image_details
        @Parcelize
        data class Args(val attachmentId: String) : Parcelable
    }
}
