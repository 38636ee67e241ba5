package com.welnemex.grip.signout
