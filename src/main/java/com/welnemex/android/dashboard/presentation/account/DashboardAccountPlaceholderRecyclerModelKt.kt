package com.welnemex.android.dashboard.presentation.account
