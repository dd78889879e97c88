/* Stand-in for Firebase Crashlytics' CurrentTimeProvider; no member is called. */
package com.google.firebase.crashlytics.internal.common

interface CurrentTimeProvider
