package app.start

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.alreno.dalledor.ui.MainActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The app as its users run it, with Robolectric as the device: it starts the application, launches
 * the main activity and prints the screen, then reads commands from standard input and prints the
 * screen after each: `tap TEXT`, `back`, `tilt X Y Z` (an accelerometer sample, m/s²), `wait MS`, `quit`.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Drives one run of the app; it is started by [Start], not by the test suite. */
@RunWith(RobolectricTestRunner::class)
class Session {
    private val out: PrintStream = System.out
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var accelerometer: Sensor
    private lateinit var sensorManager: SensorManager

    @Test
    fun run() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        printScreen()
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            out.println("> $line")
            if (!command(line)) break
            settle()
            printScreen()
        }
    }

    /** Runs one command; false ends the run. */
    private fun command(line: String): Boolean {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> if (!(host()?.click(rest) ?: false)) out.println("(nothing to tap with the text \"$rest\")")
            "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
            "tilt" -> {
                val values = rest.split(Regex("\\s+")).mapNotNull { it.toFloatOrNull() }
                if (values.size != 3) {
                    out.println("(tilt needs three numbers: X Y Z)")
                } else {
                    val event = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values.toFloatArray()).build()
                    shadowOf(sensorManager).sendSensorEventToListeners(event)
                }
            }
            "wait" -> {
                val ms = rest.toLongOrNull()
                if (ms == null) out.println("(wait needs a number of milliseconds)") else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            }
            "quit" -> return false
            else -> out.println("(commands: tap TEXT, back, tilt X Y Z, wait MS, quit)")
        }
        return true
    }

    /** Lets the main looper and the background work of the last step finish: the screen stays the same for half a second. */
    private fun settle() {
        var last = ""
        var same = 0
        while (same < 15) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
            val now = screen()
            if (now == last) same++ else same = 0
            last = now
        }
    }

    private fun host(): ComposeView? {
        val activity = controller.get()
        if (activity.isFinishing) return null
        return activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    }

    private fun screen(): String {
        val activity = controller.get()
        return if (activity.isFinishing) "(the app has closed)\n" else host()?.screen() ?: ""
    }

    private fun printScreen() {
        out.println("----- screen -----")
        out.print(screen())
        out.println("------------------")
        out.flush()
    }
}
