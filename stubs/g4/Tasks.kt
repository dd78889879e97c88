/* Stand-in for GMS Tasks' Task and SuccessContinuation under their R8 names in g4. */
package g4

typealias h_2 = tasks.PendingTask
typealias g_2 = tasks.SuccessStep
