/*
 * Sends OkHttp log lines to Logs under the "http" tag. In verbose mode every line is sent;
 * otherwise only request and response markers and trace-id header lines are sent.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(val verboseHttpLogger: Boolean) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {

        if (verboseHttpLogger) {
            Logs.logMessage("http", message)
        } else {
            if (message.contains("(<--|-->|x-request-id|x-b3-traceid)".toRegex())) {
                Logs.logMessage("http", message)
            }
        }
    }
}
