package com.welnemex.grip.institution.cardselection
