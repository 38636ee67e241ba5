/*
 * TypeReference subclass that gives Kodein NavigationLiveEvent as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import org.kodein.di.TypeReference

class BindNavigationLiveEventTypeRef : TypeReference<NavigationLiveEvent>()
