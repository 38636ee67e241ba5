package com.welnemex.android.message.network

data class NetworkMessage(
    val id: String,
    val title: String,
    val description: String,
    val messageHtml: String,
    val date: String,
    val read: Boolean?,
    val originallyReadAt: String?,
)
