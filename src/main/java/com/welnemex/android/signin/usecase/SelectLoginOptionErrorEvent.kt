/*
 * A stateless singleton marker that carries no data about the failure.
 */
package com.welnemex.android.signin.usecase

object SelectLoginOptionErrorEvent
