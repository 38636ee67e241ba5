package org.kodein.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.bind as genericBind
import org.kodein.di.generic.instance as genericInstance
import org.kodein.di.generic.provider as genericProvider
import org.kodein.di.generic.singleton as genericSingleton

/*
 * Stand-in for the Kodein 7 names bind, provider, singleton and instance in org.kodein.di, which
 * some modules import; the served Kodein 6.3.1, which the rest of the app is written for, has
 * them in org.kodein.di.generic, and each function here is that one.
 */

inline fun <reified T : Any> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    genericBind<T>(tag, overrides)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithContext<C>.provider(noinline creator: NoArgBindingKodein<C>.() -> T) =
    genericProvider(creator)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithScope<C>.singleton(noinline creator: NoArgSimpleBindingKodein<C>.() -> T) =
    genericSingleton(creator = creator)

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T = genericInstance(tag)

inline fun <reified T : Any> KodeinAware.instance(tag: Any? = null): KodeinProperty<T> = genericInstance(tag)
