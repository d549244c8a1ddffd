/*
 * Robolectric tests that launch MainActivity and reach the app's native modules through the React
 * context, as JavaScript would. launch builds and starts the activity. module looks up a module by
 * its registered name in the current context, so each test launches before using it. video invokes
 * a FaVideoProcess method reflectively with a promise backed by a future, and probe inspects the
 * produced file with this machine's ffprobe.
 */
package co.selbelix

import android.content.Intent
import android.view.View
import android.view.WindowManager.LayoutParams
import com.facebook.react.bridge.*
import garridor.shared_pref.SharedPrefHandler
import garridor.soft_input.SoftInputModePackage.SoftInputModeModule
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    // Each !! throws NullPointerException when there is no app instance, no React context yet or
    // no module with that name.
    private fun module(name: String) =
        MainApplication.instance!!.reactNativeHost.reactInstanceManager.currentReactContext!!.getNativeModule(name)!!

    // Calls FaVideoProcess as JavaScript does; a rejection throws ExecutionException.
    private fun video(method: String, path: String?, vararg options: Any): String {
        val result = CompletableFuture<String>()
        val module = module("FaVideoProcess")
        // Takes the first public method with that name, so overloads are not told apart. The
        // options vararg becomes key-value pairs, such as startTime, 0.5, endTime, 2.0.
        module.javaClass.methods.first { it.name == method }.invoke(module, path, JavaOnlyMap(*options), object : Promise {
            override fun resolve(value: Any?) { result.complete(value as String) }
            override fun reject(code: String, message: String?) { result.completeExceptionally(Exception(message)) }
        })
        // A run that settles neither way within nine minutes throws TimeoutException.
        return result.get(9, TimeUnit.MINUTES)
    }

    // Prints the chosen entries as bare CSV, such as 32,24 for width and height. The file: scheme
    // is stripped so that ffprobe gets a path.
    private fun probe(uri: String, entries: String) = ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
        entries, "-of", "csv=p=0", uri.removePrefix("file:")).start().inputStream.reader().readText().trim()

    @Test
    fun launchHandsOutExtrasOnceAndKeepsPreferences() {
        val activity = launch(Intent().putExtra("day", "Monday"))
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, activity.window.decorView.importantForAutofill)
        assertEquals("Monday", activity.getBundledData()!!.getString("day"))
        assertNull(activity.getBundledData())
        with(SharedPrefHandler.getInstance()) {
            writeString("name", "Ann")
            writeBoolean("seen", true)
            assertEquals("Ann" to true, readString("name") to readBoolean("seen"))
            // Missing keys read as an empty string and false.
            assertEquals("" to false, readString("missing") to readBoolean("missing"))
        }
    }

    // The README's start: -Dclip, -Dfrom and -Dto.
    @Test
    fun videoIsTrimmedAndCompressedAndAMissingFileRejected() {
        // System properties can override the clip and the cut. With the defaults, the trimmed clip
        // should last 2 - 0.5 = 1.5 seconds, within 0.1.
        val from = System.getProperty("from", "0.5").toDouble()
        val to = System.getProperty("to", "2").toDouble()
        val clip = launch(Intent().putExtra("clip", System.getProperty("clip", "src/test/resources/clip.mp4")))
            .getBundledData()!!.getString("clip")
        module("FaVideoProcess").run { javaClass.getMethod("loadFfmpeg").invoke(this) }
        val trimmed = video("trim", clip, "startTime", from, "endTime", to)
        println("trimmed: $trimmed")
        assertEquals(to - from, probe(trimmed, "format=duration").toDouble(), 0.1)
        assertEquals("32,24", probe(video("compress", clip, "width", 32, "height", 24), "stream=width,height"))
        // A missing input makes ffmpeg fail, and its output naming the file becomes the rejection
        // message.
        val error = assertThrows(ExecutionException::class.java) { video("trim", "no.mp4", "startTime", 0, "endTime", 1) }
        assertTrue(error.cause!!.message!!.contains("no.mp4: No such file"))
    }

    @Test
    fun softInputModeSwitchesTheMainWindow() {
        val window = launch(Intent()).window
        val module = module("SoftInputMode") as SoftInputModeModule
        // The test runs on the UI thread, where runOnUiThread runs the change at once, so the
        // attribute can be checked right after.
        module.setAdjustPan()
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_PAN, window.attributes.softInputMode)
        module.setAdjustResize()
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_RESIZE, window.attributes.softInputMode)
    }
}
