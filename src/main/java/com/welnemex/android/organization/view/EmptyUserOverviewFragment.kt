/*
 * Shows the fixed empty_user_overview layout and has no logic of its own.
 */
package com.welnemex.android.organization.view

import androidx.fragment.app.Fragment
import com.welnemex.android.organization.R

internal class EmptyUserOverviewFragment: Fragment(R.layout.empty_user_overview)
