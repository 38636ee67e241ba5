package com.welnemex.android.organization.presentation.accountlist
