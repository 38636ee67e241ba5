package com.welnemex.android.user.presentation
