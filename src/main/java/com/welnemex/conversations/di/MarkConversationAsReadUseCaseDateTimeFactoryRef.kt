/*
 * DateTimeFactory type token, resolved without a tag by MarkConversationAsReadUseCaseProvider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.DateTimeFactory
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseDateTimeFactoryRef : TypeReference<DateTimeFactory>()
