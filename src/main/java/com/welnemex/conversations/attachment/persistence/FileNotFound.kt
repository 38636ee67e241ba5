/*
 * Singleton error value for the left side of Either when a cached file or an attachment record is
 * missing.
 */
package com.welnemex.conversations.attachment.persistence

object FileNotFound
