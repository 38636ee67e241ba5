/*
 * Singleton error value that the FileCache save calls return on the left of Either.
 */
package com.welnemex.conversations.attachment.persistence

object UnableToCopyFile
