/*
 * Turns a conversation-details JSON object into ConsumerConversationDetails by reading its id, its
 * starter, an optional read marker and a typed history. Each history entry goes to
 * parseHistoryNode, which reads the entry's single key and converts its body into the matching
 * network element class. An entry whose key matches none of the known type names becomes null
 * instead of failing, so history is typed as a list of Any?.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.NetworkUserLeft
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun

class ConsumerConversationDetailsDeserializer :
  JsonNodeDeserializer<ConsumerConversationDetails>(ConsumerConversationDetails::class.java) {

  /**
   * Fields are read by name, so the order of these reads does not matter; only the positional
   * constructor call below fixes the argument order.
   */
  override fun deserialize(node: SafeJsonNode): ConsumerConversationDetails {
    val conversationId = node.getText("conversationId")
    val history = node.getElementList("history", ::parseHistoryNode)
    // Only the read marker uses the nullable accessor, matching the nullable readMarker field.
    val readMarker = node.getNullableElement("readMarker", ReadMarker::class.java)
    val startedBy = node.getElement("startedBy", NetworkUserId::class.java)

    return ConsumerConversationDetails(conversationId, startedBy, history, readMarker)
  }

  // Each history entry is a single-key object whose key names the element type.
  private fun parseHistoryNode(node: SafeJsonNode): Any? {
    // The sole key is the server-side type name and its value is the element body, e.g.
    // {"com.welnemex.conversations.api.Message": {...}}.
    val (type, valueNode) = node.singleEntry
    // The key must equal a full type name exactly: "com.welnemex.conversations.api.Message" yields
    // a NetworkMessage, while any other key, even a shortened form of the same name, falls to the
    // else branch and yields null.
    return when (type) {
      "com.welnemex.conversations.api.AuthenticatedFormSubmission" -> valueNode.getAsElement(NetworkAuthenticatedFormSubmission::class.java)
      "com.welnemex.conversations.api.AutoReply" -> valueNode.getAsElement(NetworkAutoReply::class.java)
      "com.welnemex.conversations.api.UserLeft" -> valueNode.getAsElement(NetworkUserLeft::class.java)
      "com.welnemex.conversations.api.UserJoined" -> valueNode.getAsElement(NetworkUserJoined::class.java)
      "com.welnemex.conversations.api.DeletedElement" -> valueNode.getAsElement(NetworkDeletedElement::class.java)
      "com.welnemex.conversations.api.Message" -> valueNode.getAsElement(NetworkMessage::class.java)
      "com.welnemex.conversations.api.ChooseNoun" -> valueNode.getAsElement(NetworkChooseNoun::class.java)
      "com.welnemex.conversations.api.AuthenticatedForm" -> valueNode.getAsElement(NetworkAuthenticatedForm::class.java)
      "com.welnemex.conversations.api.Noun" -> valueNode.getAsElement(NetworkNoun::class.java)
      "com.welnemex.conversations.api.Attachment" -> valueNode.getAsElement(NetworkAttachment::class.java)
      else -> null
    }
  }
}
