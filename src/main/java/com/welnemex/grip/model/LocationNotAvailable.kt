/*
 * A stateless singleton object whose single instance acts as a marker value.
 */
package com.welnemex.grip.model

object LocationNotAvailable
