package com.welnemex.conversations.di
