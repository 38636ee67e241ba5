/*
 * A typed wrapper for an auto-reply id string, usually unboxed at runtime.
 */
package com.welnemex.conversations.autoReply.model

@JvmInline
value class AutoReplyId(val value: String)
