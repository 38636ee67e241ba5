/*
 * A single shared value with no members, usable as a marker type.
 */
package com.welnemex.android.dashboard.view

object EmptyView
