/*
 * Action bar state that carries a title and a start-destination flag.
 */
package com.welnemex.zelle.ui

data class ActionBar(val title: String, val isStartDestination: Boolean = false) : ActionBarViewState()
