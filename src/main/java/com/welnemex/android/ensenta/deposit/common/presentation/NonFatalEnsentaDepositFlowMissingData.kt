/*
 * A plain Exception subclass that carries only the given message.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import android.annotation.SuppressLint

@SuppressLint("LoggableExceptionUsage")
internal class NonFatalEnsentaDepositFlowMissingData(message: String): Exception(message)
