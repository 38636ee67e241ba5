package com.welnemex.android.dashboard.usecase
