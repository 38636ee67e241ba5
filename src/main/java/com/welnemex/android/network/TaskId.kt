package com.welnemex.android.network

/**
 * The id of a server task, polled until it completes.
 */
data class TaskId(val id: String)
