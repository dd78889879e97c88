/*
 * Stand-in for Google measurement's logger (zzgo) and its levels (zzgm): Java calls a level's
 * log(...), Kotlin its short names e/f/g/h. Lines go to android.util.Log under the tag "FA".
 */
package app.measurement

import android.util.Log

class LogLevel(private val priority: Int) {
    private fun write(text: String?) {
        Log.println(priority, "FA", text ?: "")
    }

    /** The message alone. */
    fun e(message: String?) = write(message)

    /** The message and one argument; the argument comes first. */
    fun f(arg: Any?, message: String?) = write("$message: $arg")

    fun g(message: String?, arg1: Any?, arg2: Any?) = write("$message: $arg1, $arg2")

    fun h(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = write("$message: $arg1, $arg2, $arg3")

    fun log(message: String?) = e(message)

    fun log(arg: Any?, message: String?) = f(arg, message)

    fun logWithArg(arg: Any?, message: String?) = f(arg, message)
}

class ServiceLogger {
    @JvmField val debug = LogLevel(Log.DEBUG)
    @JvmField val verbose = LogLevel(Log.VERBOSE)
    @JvmField val info = LogLevel(Log.INFO)
    @JvmField val error = LogLevel(Log.ERROR)
    @JvmField val serviceError = LogLevel(Log.ERROR)
    @JvmField val unmonitoredError = LogLevel(Log.ERROR)
    @JvmField val warning = LogLevel(Log.WARN)
    @JvmField val serviceWarning = LogLevel(Log.WARN)
    @JvmField val unmonitoredWarning = LogLevel(Log.WARN)
}

/** The logger as the Install Referrer check reaches it: its error level. */
class ConsentConfig(@JvmField val errorLog: LogLevel)
