package com.welnemex.grip.dialog
