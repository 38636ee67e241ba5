/*
 * A Kodein type reference that pins the project's Logger type for runtime lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class LoggerTypeRef : TypeReference<Logger>()
