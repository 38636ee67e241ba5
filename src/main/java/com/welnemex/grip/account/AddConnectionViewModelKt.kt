package com.welnemex.grip.account
