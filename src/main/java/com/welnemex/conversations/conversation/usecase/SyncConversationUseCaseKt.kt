package com.welnemex.conversations.conversation.usecase
