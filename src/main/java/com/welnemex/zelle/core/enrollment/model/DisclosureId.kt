/*
 * Inline class that gives disclosure ids their own type over String.
 */
package com.welnemex.zelle.core.enrollment.model

@JvmInline
value class DisclosureId(val id: String)
