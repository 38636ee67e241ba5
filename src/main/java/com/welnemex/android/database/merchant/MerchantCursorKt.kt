/*
 * Extension functions that wrap a Cursor in MerchantCursor, using the same modifiers as forTable
 * and forView.
 */
@file:JvmName("MerchantCursorKt")

package com.welnemex.android.database.merchant

import android.database.Cursor
import com.welnemex.android.database.framework.BaseCursor

fun Cursor.forMerchantTable() = MerchantCursor(this, BaseCursor.TableColumnNameModifier())
fun Cursor.forMerchantView(table: MerchantTable) = MerchantCursor(this, BaseCursor.ViewColumnNameModifier(table))
