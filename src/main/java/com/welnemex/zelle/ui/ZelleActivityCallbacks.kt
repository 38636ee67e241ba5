/*
 * Host contract for closing Zelle and rendering an ActionBarViewState.
 */
package com.welnemex.zelle.ui

interface ZelleActivityCallbacks {
    fun closeZelle()

    fun renderActionBar(viewState: ActionBarViewState)
}
