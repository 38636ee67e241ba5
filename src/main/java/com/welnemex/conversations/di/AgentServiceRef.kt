/*
 * Records AgentService as a reified Kodein type token by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentService
import org.kodein.di.TypeReference

class AgentServiceRef : TypeReference<AgentService>()
