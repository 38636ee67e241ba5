package com.welnemex.android.institution.usecase
