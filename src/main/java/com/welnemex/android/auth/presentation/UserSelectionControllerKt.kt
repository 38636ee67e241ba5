package com.welnemex.android.auth.presentation
