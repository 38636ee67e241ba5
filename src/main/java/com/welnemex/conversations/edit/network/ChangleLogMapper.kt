/*
 * Converts a NetworkChangeLog into a domain ChangeLog, reading the timestamp as epoch milliseconds
 * and building the author from the user details and id.
 */
package com.welnemex.conversations.edit.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.deletion.model.ChangeLog
import java.util.Date

fun NetworkChangeLog.toDomain(): ChangeLog {
  val timestamp = Date(timestamp)
  val author = userDetails.toDomain(UserId(userId.id))
  return ChangeLog(author, timestamp)
}
