package app.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.alreno.dalledor.ui.MainActivity
import java.io.PrintStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowSensor

/**
 * Drives the app as its users do, with Robolectric as the device: [start] launches the main
 * activity, [command] runs one line of the start command's input (`tap TEXT`, `back`, `tilt X Y Z`,
 * `wait MS`, `quit`) and lets the app settle, [screen] is what the user sees. What happens outside
 * the app is noted: the activities it opens, the system's permission dialog (answered by tapping
 * Allow or Don't allow), the images it saves to the gallery. The start command and the end-to-end
 * tests both drive the app through it.
 */
class AppDriver(private val out: PrintStream? = null) {
    val application: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }
    /**
     * Registered under the media store authority, so the app's gallery saves land in this
     * provider.
     */
    val mediaStore: DeviceMediaStore = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    lateinit var controller: ActivityController<MainActivity>

    /** The activities the app opened (web pages, the store, the settings), in order. */
    val opened: MutableList<Intent> = ArrayList()

    /** Every note printed besides the screens. */
    val notes: MutableList<String> = ArrayList()
    private var permissionRequest: IntentForResult? = null
    private var imagesSeen = 0

    /** Launches the main activity, as tapping the app's icon does; a running one is closed first. */
    fun start(): AppDriver {
        // Closing first keeps a single activity alive. setup() takes the new one through create,
        // start and resume.
        if (::controller.isInitialized) controller.close()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return this
    }

    /** Runs [lines] as commands and gives the screen after the last. */
    fun run(vararg lines: String): String {
        lines.forEach { command(it) }
        return screen()
    }

    /** Runs one command and lets the app settle; false for `quit`. */
    fun command(line: String): Boolean {
        // With no space, word is the whole line and rest is empty.
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        // back answers an open permission dialog with Don't allow instead of going back in the
        // app.
        when (word) {
            "tap" -> tap(rest)
            "back" -> if (permissionRequest != null) answerPermission(false) else controller.get().onBackPressedDispatcher.onBackPressed()
            "tilt" -> {
                // Non-numbers are dropped, so "tilt 0 x 9" leaves two values and is refused.
                val values = rest.split(Regex("\\s+")).mapNotNull { it.toFloatOrNull() }
                if (values.size != 3) note("(tilt needs three numbers: X Y Z)") else tilt(values.toFloatArray())
            }
            "wait" -> {
                val ms = rest.toLongOrNull()
                if (ms == null) note("(wait needs a number of milliseconds)") else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            }
            "quit" -> return false
            else -> note("(commands: tap TEXT, back, tilt X Y Z, wait MS, quit)")
        }
        // Every command settles the app, even a refused one. Only quit returns without settling.
        settle()
        return true
    }

    private fun tap(text: String) {
        // While the system dialog is open, only Allow and Don't allow are accepted, and no tap
        // reaches the app behind it.
        if (permissionRequest != null) {
            when (text) {
                "Allow" -> answerPermission(true)
                "Don't allow" -> answerPermission(false)
                else -> note("(the system dialog is open: tap Allow or Don't allow)")
            }
        } else if (!(host()?.click(text) ?: false)) {
            note("(nothing to tap with the text \"$text\")")
        }
    }

    private fun tilt(values: FloatArray) =
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build())

    /** The system's answer to the pending permission dialog, as the permission controller gives it. */
    private fun answerPermission(allow: Boolean) {
        // The request is cleared first, so a second answer does nothing.
        val request = permissionRequest ?: return
        permissionRequest = null
        val names = request.intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES) ?: emptyArray()
        // The shadow is updated before the result is delivered, so any check the app makes on the
        // result sees the new state.
        if (allow) shadowOf(application).grantPermissions(*names) else shadowOf(application).denyPermissions(*names)
        // Every requested permission gets the same answer.
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val answer = Intent().putExtra(EXTRA_PERMISSION_NAMES, names).putExtra(EXTRA_PERMISSION_RESULTS, results)
        // Delivered as the result of the request's own intent.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, answer)
    }

    /** Lets the main looper and the background work of the last step finish: the screen stays the same for half a second. */
    fun settle() {
        var last = ""
        var same = 0
        var rounds = 0
        // Stops after 15 unchanged rounds (15 × 30 ms ≈ half a second) or after 500 rounds,
        // whichever comes first.
        while (same < 15 && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            // idleFor only moves the main looper's clock. This sleep gives background threads real
            // time.
            Thread.sleep(30)
            collectStarted()
            val now = screen()
            if (now == last) same++ else same = 0
            last = now
        }
        val images = mediaStore.images
        // Notes only the images added since the last settle. The bounds-only decode reads the size
        // without loading pixels.
        while (imagesSeen < images.size) {
            val file = images[imagesSeen++].file
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            note("(a new image in the gallery: ${file.relativeTo(Environment.getExternalStorageDirectory())}, ${bounds.outWidth}x${bounds.outHeight})")
        }
    }

    private fun collectStarted() {
        val started = ArrayList<IntentForResult>()
        while (true) started.add(shadowOf(controller.get()).nextStartedActivityForResult ?: break)
        for (item in started.asReversed()) {
            // A permission request becomes the dialog on the screen. Any other activity is only
            // recorded.
            if (item.intent.action == ACTION_REQUEST_PERMISSIONS) {
                permissionRequest = item
            } else {
                opened.add(item.intent)
                note("(the app opens ${listOfNotNull(item.intent.action, item.intent.dataString).joinToString(" ")})")
            }
        }
    }

    fun host(): ComposeView? {
        val activity = controller.get()
        // A finishing activity has no screen to read or tap.
        if (activity.isFinishing) return null
        // The app's content is the first child of the content frame. The result is null when that
        // child is not a ComposeView.
        return activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    }

    /** The screen as text: the app's node tree and the system dialog over it, if one is open. */
    fun screen(): String {
        val activity = controller.get()
        if (activity.isFinishing) return "(the app has closed)\n"
        val screen = host()?.screen() ?: ""
        // With no pending request, the app's own screen is all there is.
        val request = permissionRequest ?: return screen
        val label = application.applicationInfo.loadLabel(application.packageManager)
        val names = request.intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES).orEmpty().joinToString(", ")
        return screen + "Dialog \"Allow $label to use $names?\"\n  Text \"Allow\" [clickable]\n  Text \"Don't allow\" [clickable]\n"
    }

    fun printScreen() {
        out?.println("----- screen -----")
        out?.print(screen())
        out?.println("------------------")
        out?.flush()
    }

    private fun note(text: String) {
        notes.add(text)
        out?.println(text)
    }

    /**
     * The action and extras the platform's permission request uses.
     */
    private companion object {
        const val ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
