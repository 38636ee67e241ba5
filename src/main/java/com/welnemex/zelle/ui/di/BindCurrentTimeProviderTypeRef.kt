/*
 * TypeReference subclass that gives Kodein DateUtil.CurrentTimeProvider as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.utils.DateUtil
import org.kodein.di.TypeReference

class BindCurrentTimeProviderTypeRef : TypeReference<DateUtil.CurrentTimeProvider>()
