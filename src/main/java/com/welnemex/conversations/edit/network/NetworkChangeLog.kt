/*
 * Network form of a change-log entry; userDetails may be absent and defaults to null.
 */
package com.welnemex.conversations.edit.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkChangeLog(
  val userDetails: NetworkUserDetails? = null,
  val timestamp: Long,
  val userId: NetworkUserId
)
