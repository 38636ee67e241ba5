/*
 * Deserializes an incoming JSON payload into a WebSocketReceivedEvent. deserialize reads the
 * "event" field, and parseEvent treats that node's single key as a type name that picks which
 * network model class the key's value is read as. Unknown type names are logged and produce a null
 * payload instead of an exception.
 */
package com.welnemex.conversations.sync.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.NetworkUserLeft
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.sync.model.NetworkKeysTyped
import com.welnemex.conversations.sync.model.WebSocketReceivedEvent

class WebSocketEventDeserializer(private val logger: Logger) : JsonNodeDeserializer<WebSocketReceivedEvent>(WebSocketReceivedEvent::class.java) {
    /**
     * The result is wrapped even when parseEvent returns null, so consumers of
     * WebSocketReceivedEvent must handle a null payload.
     */
    override fun deserialize(node: SafeJsonNode): WebSocketReceivedEvent {
        val obj = parseEvent(node.get("event"))

        return WebSocketReceivedEvent(obj)
    }

    private fun parseEvent(node: SafeJsonNode): Any? {
        // The first part of the pair is the type-name key and the second is the node holding that
        // event's body.
        val entryPair = node.singleEntry
        // Matching is exact string equality. For example,
        // {"event":{"com.welnemex.conversations.api.Message":{...}}} is read as NetworkMessage. A
        // new event type needs its own branch here, or it falls through to the log-and-null case.
        return when (entryPair.first) {
            "com.welnemex.conversations.api.ReadMarker" -> entryPair.second.getAsElement(NetworkReadMarker::class.java)
            "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> entryPair.second.getAsElement(NetworkAuthenticatedFormSubmission::class.java)
            "com.welnemex.conversations.api.AutoReply" -> entryPair.second.getAsElement(NetworkAutoReply::class.java)
            "com.welnemex.conversations.api.UserLeft" -> entryPair.second.getAsElement(NetworkUserLeft::class.java)
            "com.welnemex.conversations.api.UserJoined" -> entryPair.second.getAsElement(NetworkUserJoined::class.java)
            "com.welnemex.conversations.api.KeysTyped" -> entryPair.second.getAsElement(NetworkKeysTyped::class.java)
            "com.welnemex.conversations.api.DeletedElement" -> entryPair.second.getAsElement(NetworkDeletedElement::class.java)
            "com.welnemex.conversations.api.Message" -> entryPair.second.getAsElement(NetworkMessage::class.java)
            "com.welnemex.conversations.api.ChooseNoun" -> entryPair.second.getAsElement(NetworkChooseNoun::class.java)
            "com.welnemex.conversations.api.AuthenticatedForm" -> entryPair.second.getAsElement(NetworkAuthenticatedForm::class.java)
            "com.welnemex.conversations.api.Noun" -> entryPair.second.getAsElement(NetworkNoun::class.java)
            "com.welnemex.conversations.api.Attachment" -> entryPair.second.getAsElement(NetworkAttachment::class.java)
            else -> {
                // The raw triple-quoted string keeps the type name inside literal quotes in the
                // log line.
                logger.log("""Unsupported event "${entryPair.first}"""")
                null
            }
        }
    }
}
