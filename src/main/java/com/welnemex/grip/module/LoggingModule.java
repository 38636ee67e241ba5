/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.welnemex.grip.module;

@dagger.Module
public class LoggingModule {
}
