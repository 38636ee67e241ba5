/*
 * Wraps a single task id string.
 */
package com.welnemex.android.network

data class TaskIdResponse(val taskId: String)
