/*
 * Type token for AutoReplyDataSource, resolved without a tag when the read-marking use case is
 * built.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseAutoReplyDataSourceRef : TypeReference<AutoReplyDataSource>()
