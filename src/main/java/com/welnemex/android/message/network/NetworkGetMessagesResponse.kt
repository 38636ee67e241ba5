/*
 * Holds the list of NetworkMessage items from a get-messages reply.
 */
package com.welnemex.android.message.network

data class NetworkGetMessagesResponse(val messages: List<NetworkMessage>)
