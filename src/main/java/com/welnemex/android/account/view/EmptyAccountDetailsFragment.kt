package com.welnemex.android.account.view

import androidx.fragment.app.Fragment
import com.welnemex.android.account.R

/**
 * Account details fragment that only shows the empty account details layout.
 */
internal class EmptyAccountDetailsFragment : Fragment(R.layout.empty_account_details)
