/*
 * A stateless singleton, LoginGenericFailure, used purely as a marker value.
 */
package com.welnemex.android.recovery.usecase

object LoginGenericFailure
