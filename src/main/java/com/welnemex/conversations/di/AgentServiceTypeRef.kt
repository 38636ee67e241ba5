/*
 * Subclasses Kodein TypeReference so the AgentService type is captured at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentService
import org.kodein.di.TypeReference

class AgentServiceTypeRef : TypeReference<AgentService>()
