/*
 * TypeReference subclass that gives Kodein MainCoroutineDispatcher as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import kotlinx.coroutines.MainCoroutineDispatcher
import org.kodein.di.TypeReference

class ProviderMainCoroutineDispatcherTypeRef : TypeReference<MainCoroutineDispatcher>()
