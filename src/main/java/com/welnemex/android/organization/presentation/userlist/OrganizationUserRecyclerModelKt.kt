package com.welnemex.android.organization.presentation.userlist
