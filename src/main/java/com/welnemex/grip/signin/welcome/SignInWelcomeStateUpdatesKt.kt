/*
 * Aliases a function mapping one state to another of equal type.
 */
package com.welnemex.grip.signin.welcome

typealias StateUpdateFunction<T> = (T) -> T
