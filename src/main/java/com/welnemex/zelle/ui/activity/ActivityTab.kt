/*
 * A single overview tab, made of its title and whether it is selected.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider

data class ActivityTab(val title: StringProvider, val selected: Boolean)
