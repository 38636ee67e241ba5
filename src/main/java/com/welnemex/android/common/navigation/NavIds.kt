package com.welnemex.android.common.navigation

/**
 * Generates and returns a new id for use in navigation.  This id should only be used for actions.
 */
fun newActionId(): Int = NavigationIdGenerator.newId()
