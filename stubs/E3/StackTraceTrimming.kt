/*
 * Stand-ins for Firebase Crashlytics' StackTraceTrimmingStrategy under its R8 names. d_2 is the
 * first commit's own app.trace.StackTraceFilter: its filter runs the trimmer n.
 */
package E3

import app.trace.StackTraceFilter

interface d_2 : StackTraceFilter {
    fun n(elements: Array<StackTraceElement?>): Array<StackTraceElement?>

    @Suppress("UNCHECKED_CAST")
    override fun filter(src: Array<StackTraceElement>): Array<StackTraceElement> =
        n(src as Array<StackTraceElement?>) as Array<StackTraceElement>
}

/** Another Crashlytics interface the merged class carries; no member is called. */
interface b_2
