/*
 * Extension shortcuts that build StringProvider values from literal strings, string, plural or
 * attribute resources, and that derive case-changed providers through transform. Each one passes
 * its arguments straight to the matching StringProvider factory or transformation.
 */
package com.welnemex.android.common.ui

import androidx.annotation.AttrRes

fun String.asStringProvider() = StringProvider.stringProviderForString(this)
fun Int.asStringProvider(vararg args: Any) = StringProvider.stringProviderForResource(this, *args)

/**
 * quantity chooses the plural form, while args fill the format placeholders.
 */
fun Int.asQuantityStringProvider(quantity: Int, vararg args: Any) =
    StringProvider.stringProviderForQuantityResource(this, quantity, *args)

fun @receiver:AttrRes Int.asAttrStringProvider() =
    StringProvider.stringProviderForAttrResource(this)

fun StringProvider.toUpperCase() = transform(
    StringProviderTransformation.UPPERCASE)

fun StringProvider.toLowerCase() = transform(
    StringProviderTransformation.LOWERCASE)

fun StringProvider.capitalize() = transform(
    StringProviderTransformation.CAPITALIZE)

fun StringProvider.decapitalize() = transform(
    StringProviderTransformation.DECAPITALIZE)
