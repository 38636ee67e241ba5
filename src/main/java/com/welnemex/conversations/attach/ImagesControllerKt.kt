package com.welnemex.conversations.attach
