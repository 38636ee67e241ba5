package com.welnemex.conversations.common.network

import com.google.gson.annotations.SerializedName

/**
 * An optional string the conversations API sends wrapped in an object, as {"string": "..."}.
 */
data class StringWrapper(@SerializedName("string") val value: String)
