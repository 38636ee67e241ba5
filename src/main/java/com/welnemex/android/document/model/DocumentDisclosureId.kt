/*
 * Wraps a uuid string; equality compares that string by value.
 */
package com.welnemex.android.document.model

data class DocumentDisclosureId(val uuid: String)
