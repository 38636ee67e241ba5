package com.welnemex.android.dashboard.presentation.ad
