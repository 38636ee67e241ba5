/*
 * Subclasses Kodein TypeReference so the TimeBasedPasscodeGenerator type is captured at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import org.kodein.di.TypeReference

class TimeBasedPasscodeGeneratorTypeRef : TypeReference<TimeBasedPasscodeGenerator>()
