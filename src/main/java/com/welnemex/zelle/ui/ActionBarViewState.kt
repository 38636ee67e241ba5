/*
 * Sealed root for action bar states; only same-package, same-module subclasses extend it.
 */
package com.welnemex.zelle.ui

sealed class ActionBarViewState
