package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric as Android starts it: the App that the manifest names, then the
 * launcher activity, whose splash opens the next screen after three seconds. Prints each screen
 * reached. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        println("Application: " + RuntimeEnvironment.getApplication().javaClass.name)
        launch { println("Screen: " + it.javaClass.simpleName) }
    }

    companion object {
        /**
         * Opens the launcher activity, waits for its splash, and returns the screen that it opened.
         */
        fun launch(shown: (Activity) -> Unit = {}): Activity {
            val app = RuntimeEnvironment.getApplication()
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            shown(splash)
            until { shadowOf(splash).peekNextStartedActivity() != null }
            return opened(splash).also(shown)
        }

        /** Runs the main looper, to which background work posts, until the condition holds or ten seconds pass. */
        fun until(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Creates, starts and resumes the activity that the intent names, as Android would. */
        fun open(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                .setup().get()

        /** Opens the activity that the given one started last. */
        fun opened(activity: Activity): Activity = open(shadowOf(activity).nextStartedActivity!!)
    }
}
