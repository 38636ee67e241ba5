/*
 * Kodein binding that creates a new TimeBasedPasscodeGenerator, taking no dependencies from the
 * container.
 */
package com.welnemex.conversations.di

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PasscodeGeneratorBinding : (NoArgSimpleBindingKodein<*>) -> TimeBasedPasscodeGenerator {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>) = TimeBasedPasscodeGenerator()
}
