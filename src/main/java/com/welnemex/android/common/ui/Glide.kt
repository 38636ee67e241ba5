/*
 * Helpers for Glide: detect a 404 failure and attach a request listener built from two lambdas.
 */
package com.welnemex.android.common.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import java.net.HttpURLConnection

fun GlideException?.isImageUnavailable(): Boolean {
    // A null exception or null cause list yields false; any HTTP 404 root cause yields true.
    return this?.rootCauses?.any { exception -> exception is HttpException && exception.statusCode == HttpURLConnection.HTTP_NOT_FOUND } ?: false
}

fun RequestBuilder<Drawable>.listener(
    onFailure: (GlideException) -> Unit,
    onSuccess: () -> Unit
): RequestBuilder<Drawable> {
    return this.listener(SimpleGlideRequestListener(onFailure, onSuccess))
}
