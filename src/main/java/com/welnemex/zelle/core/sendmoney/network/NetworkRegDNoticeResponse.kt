/*
 * Holds one notice string carried in a network response.
 */
package com.welnemex.zelle.core.sendmoney.network

data class NetworkRegDNoticeResponse(val notice: String)
