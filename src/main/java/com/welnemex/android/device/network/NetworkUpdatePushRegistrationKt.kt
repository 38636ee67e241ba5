/*
 * Turns a domain push registration id into the network update-request body.
 */
@file:JvmName("NetworkUpdatePushRegistrationKt")

package com.welnemex.android.device.network

import com.welnemex.android.device.model.PushRegistrationId

fun PushRegistrationId.asUpdatePushRegistration() = NetworkUpdatePushRegistration(id)
