package com.bramenia.android.metis.login.api

/** The role of a login user's account: the app's UserRole under the login module's name. */
typealias LoginUserRole = unnamed.UserRole
