package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

/**
 * A named subclass keeps Logger visible as the generic argument for lookup.
 */
internal class LoggerTypeReference: TypeReference<Logger>()
