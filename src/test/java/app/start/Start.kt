package app.start

import java.io.BufferedReader
import java.io.InputStreamReader
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as its users run it, with Robolectric as the device: it starts the application, launches
 * the main activity and prints the screen, then reads commands from standard input and prints the
 * screen after each: `tap TEXT`, `back`, `tilt X Y Z` (an accelerometer sample, m/s²), `wait MS`, `quit`.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // Running Session through JUnit lets the Robolectric runner set up the device. The exit
        // code is 1 when any failure occurred.
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Drives one run of the app through [AppDriver]; it is started by [Start], not by the test suite. */
@RunWith(RobolectricTestRunner::class)
class Session {
    @Test
    fun run() {
        val out = System.out
        val app = AppDriver(out).start()
        app.printScreen()
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            // End of input ends the session as quit does.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            out.println("> $line")
            // A false answer ends the session without printing the screen again.
            if (!app.command(line)) break
            app.printScreen()
        }
    }
}
