/*
 * Singleton error value that FileCache.delete returns on the left of Either.
 */
package com.welnemex.conversations.attachment.persistence

object UnableToDeleteFile
