/*
 * Gives Kodein the NavigationLiveEvent type through this TypeReference subclass's generic
 * supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

import org.kodein.di.TypeReference

class NavigationLiveEventRef : TypeReference<NavigationLiveEvent>()
