/*
 * Drives the app's first start under Robolectric and checks which screen comes next from two
 * SharedPreferences flags, is_intro_seen and is_privacy_accepted. Tests set the flags with
 * setFlags and open screens through the Start helpers or Robolectric's activity controllers. They
 * then click views and read the started intent from each activity's shadow. The main looper is
 * idled after each open or click, so posted work runs before anything is asserted.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The first start: the splash, the intro and the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * This is the MyPref file that the app writes, so tests can read what a click stored;
     * splashOpensTheFirstStepNotYetDone relies on both flags being unset at the start of a test.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /**
     * Only sets flags to true, never clears them; commit writes at once, so the next launch sees
     * the values.
     */
    private fun setFlags(vararg flags: String) {
        val editor = prefs.edit()
        flags.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    private fun intro(fromHome: Boolean = false): IntroSliderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), IntroSliderActivity::class.java)
        // Start.open creates, starts and resumes the intro as Android would; the is_from_home
        // extra decides whether leaving the intro opens another screen.
        val intro = Start.open(intent.putExtra("is_from_home", fromHome)) as IntroSliderActivity
        // Without this idle the pager's fragments may have no views yet, and requireView below
        // would throw.
        shadowOf(Looper.getMainLooper()).idle()
        return intro
    }

    private fun IntroSliderActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling lets the page change or the started activity settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashOpensTheFirstStepNotYetDone() {
        // Worked order: no flags opens the intro, only is_intro_seen opens the policy, and both
        // flags open the file types.
        assertTrue(Start.launch() is IntroSliderActivity)
        setFlags("is_intro_seen")
        assertTrue(Start.launch() is PrivacyPolicyActivities)
        setFlags("is_intro_seen", "is_privacy_accepted")
        assertTrue(Start.launch() is FileTypeSelectionActivity)
    }

    @Test
    fun aSplashLeftOrTurnedOpensNothingUntilItIsBackAndThenOpensTheNextScreenOnce() {
        // Back on the task's root, or Home, pauses and stops the splash.
        val left = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().stop()
        // recreate destroys this splash and builds a new instance, as a rotation does.
        val turned = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().recreate()
        // Robolectric keeps one list of started activities for the whole app.
        val started = shadowOf(turned.get())
        Start.until { started.peekNextStartedActivity() != null }
        // The pause and idle give a second, stray start time to land, so the assertNull below
        // shows that only one screen opened.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IntroSliderActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertNull(started.nextStartedActivity)
        // Bringing the stopped splash back to the foreground must now start the intro.
        left.restart().resume()
        Start.until { started.peekNextStartedActivity() != null }
        assertEquals(IntroSliderActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun introShowsThreePagesThenGetStartedOpensPrivacy() {
        val intro = intro()
        val pager = intro.findViewById<ViewPager>(R.id.viewPager)
        val titles = listOf(R.string.INTRO_ONE, R.string.INTRO_TWO, R.string.INTRO_THREE)
        val headers = listOf(R.string.htmlAndXml, R.string.cssAndJson, R.string.AllReader)
        val indicators = listOf(R.id.tvNumberLineOne, R.id.tvNumberLineTwo, R.id.tvNumberLineThree)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            // Pages are read from the adapter's fragment list, indexed like the pager.
            val view = intro.adapter.list[page].requireView()
            assertEquals(intro.getString(titles[page]), view.findViewById<TextView>(R.id.tvFragmentTitle).text.toString())
            assertEquals(intro.getString(headers[page]), view.findViewById<TextView>(R.id.tvFragmentHeader).text.toString())
            indicators.forEachIndexed { i, id ->
                val color = intro.findViewById<TextView>(id).currentTextColor
                // Only the current page's indicator is blue; on page 1 that is tvNumberLineTwo
                // alone.
                assertEquals(i == page, color == Color.BLUE)
            }
            val last = page == 2
            assertEquals(last, intro.findViewById<View>(R.id.btnGetStarted).visibility == View.VISIBLE)
            assertEquals(!last, intro.findViewById<View>(R.id.btnSkip).visibility == View.VISIBLE)
            assertEquals(!last, intro.findViewById<View>(R.id.btnNext).visibility == View.VISIBLE)
            if (!last) intro.click(R.id.btnNext)
        }
        intro.click(R.id.btnGetStarted)
        assertTrue(prefs.getBoolean("is_intro_seen", false))
        assertEquals(PrivacyPolicyActivities::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipStoresTheIntroAsNotSeenAndOpensTheFileTypesOnceThePolicyIsAccepted() {
        // Both flags start as true, so the false read below comes from the skip itself.
        setFlags("is_intro_seen", "is_privacy_accepted")
        val intro = intro()
        intro.click(R.id.btnSkip)
        assertFalse(prefs.getBoolean("is_intro_seen", true))
        assertEquals(FileTypeSelectionActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun introFromTheMenuOnlyCloses() {
        val intro = intro(fromHome = true)
        intro.click(R.id.btnSkip)
        // From the menu, skipping starts nothing and just finishes the intro.
        assertNull(shadowOf(intro).nextStartedActivity)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun privacyStartAcceptsAndDenyOnlyCloses() {
        val policy = Robolectric.buildActivity(PrivacyPolicyActivities::class.java).setup().get()
        assertEquals(policy.getString(R.string.PRIVACY_POLICY_CONSENT),
            policy.findViewById<TextView>(R.id.privacyPolicyConsent).text.toString())
        policy.findViewById<View>(R.id.btnPolicyStart).performClick()
        assertTrue(prefs.getBoolean("is_privacy_accepted", false))
        // Accepting opens the file types directly, since the policy is the last step.
        assertTrue(Start.opened(policy) is FileTypeSelectionActivity)

        val refused = Robolectric.buildActivity(PrivacyPolicyActivities::class.java).setup().get()
        refused.findViewById<View>(R.id.btnPolicyDeny).performClick()
        // Reading with a default of true shows that deny stored false rather than leaving the key
        // unset.
        assertFalse(prefs.getBoolean("is_privacy_accepted", true))
        assertNull(shadowOf(refused).nextStartedActivity)
        assertTrue(refused.isFinishing)
    }
}
