/*
 * Subclasses Kodein TypeReference so the AgentsApi type is captured at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentsApi
import org.kodein.di.TypeReference

class AgentsApiTypeRef : TypeReference<AgentsApi>()
