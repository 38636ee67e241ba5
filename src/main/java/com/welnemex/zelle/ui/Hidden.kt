/*
 * Singleton action bar state that carries no title or flag.
 */
package com.welnemex.zelle.ui

object Hidden : ActionBarViewState()
