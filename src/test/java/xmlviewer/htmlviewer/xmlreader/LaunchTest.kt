package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun setFlags(vararg flags: String) {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
        flags.forEach { prefs.putBoolean(it, true) }
        prefs.commit()
    }

    @Test
    fun splashOpensTheFirstStepNotYetDone() {
        assertTrue(Start.launch() is IntroSliderActivity)
        setFlags("is_intro_seen")
        assertTrue(Start.launch() is PrivacyPolicyActivities)
        setFlags("is_intro_seen", "is_privacy_accepted")
        assertTrue(Start.launch() is FileTypeSelectionActivity)
    }
}
