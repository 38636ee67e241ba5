package com.welnemex.android.conversations.noun
