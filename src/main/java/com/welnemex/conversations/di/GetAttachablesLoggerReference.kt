/*
 * Kodein type token for the untagged Logger given to GetAttachablesUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class GetAttachablesLoggerReference : TypeReference<Logger>()
