/*
 * Wraps this check image view in a Coil listener that drives its state and forwards session
 * expiry.
 */
@file:JvmName("CheckImageViewKt")

package com.welnemex.android.ensenta.common.view

fun CheckImageView.coilListener(
    onEnsentaSessionExpired: () -> Unit
): CheckImageViewCoilListener {
    return CheckImageViewCoilListener(this, onEnsentaSessionExpired)
}
