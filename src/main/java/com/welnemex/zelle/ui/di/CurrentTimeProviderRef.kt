/*
 * Gives Kodein the nested DateUtil.CurrentTimeProvider type through this TypeReference subclass's
 * generic supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.utils.DateUtil

import org.kodein.di.TypeReference

class CurrentTimeProviderRef : TypeReference<DateUtil.CurrentTimeProvider>()
