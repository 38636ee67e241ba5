/*
 * Supplies a TimeBasedPasscodeGenerator straight from
 * OperationModule.provideTimeBasedPasscodeGenerator. It needs no other inputs, so the factory
 * holds only the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideTimeBasedPasscodeGeneratorFactory implements Factory<TimeBasedPasscodeGenerator> {
    private final OperationModule module;

    public OperationModule_ProvideTimeBasedPasscodeGeneratorFactory(OperationModule module) {
        this.module = module;
    }

    @Override
    public TimeBasedPasscodeGenerator get() {
        // Each call runs the module method again, so using a single generator across callers
        // depends on scoping applied outside this class.
        return provideTimeBasedPasscodeGenerator(module);
    }

    public static OperationModule_ProvideTimeBasedPasscodeGeneratorFactory create(
            OperationModule module) {
        return new OperationModule_ProvideTimeBasedPasscodeGeneratorFactory(module);
    }

    public static TimeBasedPasscodeGenerator provideTimeBasedPasscodeGenerator(
            OperationModule instance) {
        // A null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTimeBasedPasscodeGenerator());
    }
}
