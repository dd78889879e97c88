/*
 * Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy. It is also the app's own
 * app.trace.StackTraceFilter: its filter runs the trimmer.
 */
package com.google.firebase.crashlytics.internal.stacktrace

import app.trace.StackTraceFilter

interface StackTraceTrimmingStrategy : StackTraceFilter {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?>

    @Suppress("UNCHECKED_CAST")
    override fun filter(src: Array<StackTraceElement>): Array<StackTraceElement> =
        getTrimmedStackTrace(src as Array<StackTraceElement?>) as Array<StackTraceElement>
}
