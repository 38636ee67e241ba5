package com.welnemex.grip.widget.deposit
