/*
 * Computes a value with create on first read and returns that same value on later reads.
 */
package com.welnemex.android.common.navigation

/**
 * A [Lazy] without thread-safety that creates its value on first access.
 */
class LazyValueHolder<T>(
    private val create: () -> T
) : Lazy<T> {

    private sealed class State<out T> {
        class Uninitialized<T> : State<T>()
        /**
         * Wrapping the result in Generated keeps a null result cached too, so create is not called
         * again when T is nullable.
         */
        data class Generated<T>(val value: T) : State<T>()
    }

    private var state: State<T> = State.Uninitialized()

    override val value: T
        get() = when (val current = state) {
            is State.Generated -> current.value
            is State.Uninitialized -> create().also {
                state = State.Generated(it)
            }
        }

    override fun isInitialized(): Boolean = state is State.Generated
}
