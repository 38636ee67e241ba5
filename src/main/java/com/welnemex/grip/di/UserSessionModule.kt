/*
 * Dagger module class that declares no bindings of its own.
 */
package com.welnemex.grip.di

import dagger.Module

@Module
internal class UserSessionModule
