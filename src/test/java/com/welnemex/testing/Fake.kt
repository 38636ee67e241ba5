package com.welnemex.testing

import java.lang.reflect.Proxy

/** Fake of a project interface: answers the named members, fails on any other. */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        (answers.toMap()[m.name] ?: error("unexpected ${m.name}"))(args ?: emptyArray())
    } as T
