/*
 * Kodein type token used to look up a Logger binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class LoggerReference : TypeReference<Logger>()
