/*
 * Lists the wire types: none, single or dual.
 */
package com.welnemex.android.institution.model

enum class WireType {
    NONE,
    SINGLE,
    DUAL
}
