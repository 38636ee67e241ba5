/*
 * Logger type token for the agent details provider's untagged lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class LoadAgentDetailsUseCaseLoggerRef : TypeReference<Logger>()
