/*
 * Holds the minimum android version as a nullable Int, such as 372.
 */
package com.welnemex.android.sync.model

data class MinimumAppVersion(val android: Int?)
