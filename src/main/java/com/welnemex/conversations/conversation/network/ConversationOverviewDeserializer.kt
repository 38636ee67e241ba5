/*
 * Builds a ConversationOverview from a JSON node by reading each field by key and passing
 * mostRecentElement to a helper. The helper expects an object with a single entry, whose key is a
 * fully qualified type name and whose value is the element body. It parses that body as the
 * matching network class and wraps it into the coproduct slot for that type through the
 * asMostRecentElement extensions. A type name it does not recognize gives null rather than an
 * error.
 */
package com.welnemex.conversations.conversation.network

import arrow.generic.coproduct8.Coproduct8

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun

class ConversationOverviewDeserializer: JsonNodeDeserializer<ConversationOverview>(ConversationOverview::class.java) {

    override fun deserialize(node: SafeJsonNode): ConversationOverview {
        // Arguments follow the constructor order, and the JSON key startedBy fills
        // startedByUserId.
        return ConversationOverview(
            node.getText("conversationId"),
            node.getElementList("participants", Participant::class.java),
            node.getInt("unreadMessageCount"),
            parseMostRecentElement(node.get("mostRecentElement")),
            node.getElement("startedBy", NetworkUserId::class.java)
        )
    }

    private fun parseMostRecentElement(node: SafeJsonNode): Coproduct8<NetworkMessage, NetworkAttachment, NetworkChooseNoun, NetworkNoun, NetworkDeletedElement, NetworkAuthenticatedForm, NetworkAuthenticatedFormSubmission, NetworkAutoReply>? {
        // entry.first holds the type name and entry.second the body node that is parsed below.
        val entry = node.singleEntry
        // The key chooses both the class the body is parsed as and, through the overload picked
        // for that class, the coproduct slot. For example, the key
        // com.welnemex.conversations.api.Noun parses the body as NetworkNoun and places it in the
        // fourth slot. A key that matches none of the eight names returns null.
        return when (entry.first) {
            "com.welnemex.conversations.api.Message" -> {
                entry.second.getAsElement(NetworkMessage::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.Attachment" -> {
                entry.second.getAsElement(NetworkAttachment::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.ChooseNoun" -> {
                entry.second.getAsElement(NetworkChooseNoun::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.Noun" -> {
                entry.second.getAsElement(NetworkNoun::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.DeletedElement" -> {
                entry.second.getAsElement(NetworkDeletedElement::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.AuthenticatedForm" -> {
                entry.second.getAsElement(NetworkAuthenticatedForm::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> {
                entry.second.getAsElement(NetworkAuthenticatedFormSubmission::class.java).asMostRecentElement()
            }
            "com.welnemex.conversations.api.AutoReply" -> {
                entry.second.getAsElement(NetworkAutoReply::class.java).asMostRecentElement()
            }
            else -> null
        }
    }

}
