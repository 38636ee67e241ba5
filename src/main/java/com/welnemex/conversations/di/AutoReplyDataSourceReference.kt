/*
 * Kodein type token used to look up the AutoReplyDataSource binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import org.kodein.di.TypeReference

class AutoReplyDataSourceReference : TypeReference<AutoReplyDataSource>()
