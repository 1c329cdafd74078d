package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun splashLeadsTo(vararg flags: String): String? {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
        flags.forEach { prefs.putBoolean(it, true) }
        prefs.commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        Thread.sleep(3500)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartOpensIntro() {
        assertEquals(IntroSliderActivity::class.java.name, splashLeadsTo())
    }
}
