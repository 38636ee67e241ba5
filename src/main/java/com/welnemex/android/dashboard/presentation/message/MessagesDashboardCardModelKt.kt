package com.welnemex.android.dashboard.presentation.message
