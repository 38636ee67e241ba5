/*
 * Creates identifiers from random UUIDs rendered as lowercase strings.
 */
package com.welnemex.conversations.common.util

import java.util.UUID

object UUIDIdFactory : IdFactory {
    override fun createNewId(): String = UUID.randomUUID().toString().toLowerCase()
}
