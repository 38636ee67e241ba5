/*
 * TypeReference subclass that gives Kodein FallbackErrorHandler as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import org.kodein.di.TypeReference

class BindFallbackErrorHandlerTypeRef : TypeReference<FallbackErrorHandler>()
