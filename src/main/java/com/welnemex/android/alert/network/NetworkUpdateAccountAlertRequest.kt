/*
 * Plain class holding the selected channel strings and a string value to send.
 */
package com.welnemex.android.alert.network

class NetworkUpdateAccountAlertRequest(
    val selectedChannels: Set<String>,
    val value: String
)
