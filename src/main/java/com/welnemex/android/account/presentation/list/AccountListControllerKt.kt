package com.welnemex.android.account.presentation.list
