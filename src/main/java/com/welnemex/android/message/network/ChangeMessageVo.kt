/*
 * Body of updateMessage: the message's read flag and read time.
 */
package com.welnemex.android.message.network

data class ChangeMessageVo(
    val originallyReadAt: Long,
    val read: Boolean,
)
