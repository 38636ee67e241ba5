/*
 * Holds an institution's name, with data-class equality and copy.
 */
package com.welnemex.zelle.core.common.model

data class Institution(
    val name: String
)
