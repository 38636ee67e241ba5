/*
 * Stateless failure marker; the use case carries no reason why acceptance failed.
 */
package com.welnemex.android.document.usecase

object FailedToAcceptDisclosure
