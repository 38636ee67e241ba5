/*
 * Kodein type token for TimeBasedPasscodeGenerator, captured by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import org.kodein.di.TypeReference

class TimeBasedPasscodeGeneratorRef : TypeReference<TimeBasedPasscodeGenerator>()
