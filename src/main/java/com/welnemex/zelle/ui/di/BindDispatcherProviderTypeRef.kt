/*
 * TypeReference subclass that gives Kodein DispatcherProvider as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.utils.DispatcherProvider
import org.kodein.di.TypeReference

class BindDispatcherProviderTypeRef : TypeReference<DispatcherProvider>()
