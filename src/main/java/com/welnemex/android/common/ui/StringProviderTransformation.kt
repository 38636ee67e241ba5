/*
 * Names the four case changes passed to StringProvider.transform.
 */
package com.welnemex.android.common.ui

enum class StringProviderTransformation{
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    DECAPITALIZE
}
