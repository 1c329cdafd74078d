/*
 * Tests the file type screen under Robolectric: each test starts from a freshly set-up
 * FileTypeSelectionActivity with emulated external storage, clicks its views, and checks which
 * dialog, toast or started intent follows. Time is advanced by hand, so the two-second wait before
 * a list opens shows up as separate steps, and all-files access is granted or denied by setting
 * the app op directly.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The file type screen: its cards, the storage dialog, its menu, the tag info and the exit dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FileTypeTest {
    private lateinit var screen: FileTypeSelectionActivity

    @Before
    fun openScreen() {
        // Adds an external storage directory; setup then runs the activity through create, start
        // and resume.
        ShadowEnvironment.addExternalDir("storage")
        screen = Robolectric.buildActivity(FileTypeSelectionActivity::class.java).setup().get()
    }

    /**
     * With the default 0 only tasks already due run; idle(2) moves the clock two seconds, past the
     * wait before a list opens.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun click(id: Int) {
        screen.findViewById<View>(id).performClick()
        idle()
    }

    /** The user's grant of all-files access in the system settings. */
    private fun storageAccess(mode: Int) {
        // Sets the op for this app's uid and package: MODE_IGNORED denies access, MODE_ALLOWED
        // grants it.
        val app = RuntimeEnvironment.getApplication()
        app.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
    }

    /**
     * Null when no dialog was shown; the loading and the permission dialog both put their text in
     * tvDialogue.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDialogue)?.text?.toString()

    @Test
    fun cardsOpenTheListOfTheirTypeAfterTheAdAndJsonAtOnce() {
        // Card, extension and icon expected in the started intent; card 3 (json) is checked apart
        // since it skips the wait.
        val cards = listOf(
            Triple(R.id.cardViewBtn1, ".html", R.drawable.html_asset),
            Triple(R.id.cardViewBtn2, ".xml", R.drawable.xml_asset),
            Triple(R.id.cardViewBtn4, ".css", R.drawable.css_asset),
        )
        for ((card, extension, icon) in cards) {
            click(card)
            // The loading dialog comes first and nothing starts until two seconds have passed.
            assertEquals("Loading Ads...", dialogText())
            assertNull(shadowOf(screen).nextStartedActivity)
            idle(2)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            val list = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, list.component!!.className)
            assertEquals(extension, list.getStringExtra("file"))
            assertEquals(icon, list.getIntExtra("idImage", 0))
        }
        // The json card starts its list right away, with no clock advance.
        click(R.id.cardViewBtn3)
        val json = shadowOf(screen).nextStartedActivity
        assertEquals(".json", json.getStringExtra("file"))
        assertEquals(R.drawable.json_asset, json.getIntExtra("idImage", 0))
    }

    @Test
    fun withoutStorageAccessTheDialogAsksForIt() {
        // With access denied, cards 1 to 3 ask for it at once.
        storageAccess(AppOpsManager.MODE_IGNORED)
        for (card in listOf(R.id.cardViewBtn1, R.id.cardViewBtn2, R.id.cardViewBtn3)) {
            click(card)
            assertEquals(screen.getString(R.string.STORAGE_PERMISSION), dialogText())
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDenial).performClick()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertNull(shadowOf(screen).nextStartedActivity)
        }

        // The css card shows the request only after the two-second wait.
        click(R.id.cardViewBtn4)
        idle(2)
        assertEquals(screen.getString(R.string.STORAGE_PERMISSION), dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals(Uri.fromParts("package", screen.packageName, null), settings.intent.data)
        assertEquals(2296, settings.requestCode)
        // Cancelled while access is still denied: only a toast, no list.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast())
        storageAccess(AppOpsManager.MODE_ALLOWED)
        // Once access is on, an OK result opens the list.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuSharesOpensThePolicyAndTheIntro() {
        click(R.id.hamburgerOption)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the item found by id.
        val select = { id: Int -> shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id)) }
        select(R.id.share_file_type)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This getParcelableExtra overload exists from API 33, so the test SDK must be at least
        // that.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Let me recommend you this application"))
        select(R.id.privacy_policy_file_type)
        assertEquals(PrivacyPolicyActivities::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        select(R.id.intro_Slide_file_type)
        val intro = shadowOf(screen).nextStartedActivity
        assertEquals(IntroSliderActivity::class.java.name, intro.component!!.className)
        assertTrue(intro.getBooleanExtra("is_from_home", false))
    }

    @Test
    fun tagInfoListsEveryTagOfTheAsset() {
        click(R.id.btnTagInfo)
        // The help screen that the tag info button started; a second of looper time lets its list
        // fill.
        val help = Start.opened(screen)
        idle(1)
        // Expected tags come from the same asset, parsed with Gson, so the test follows whatever
        // tags.json holds.
        val json = help.assets.open("tags.json").reader().readText()
        val tags = Gson().fromJson(json, ListInfoModel::class.java).tags
        val list = help.findViewById<RecyclerView>(R.id.recyclerViewTags)
        assertEquals(tags.size, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(tags[0].name, first.findViewById<TextView>(R.id.tvJsonName).text.toString())
        assertEquals(tags[0].description, first.findViewById<TextView>(R.id.tvJsonDescription).text.toString())
    }

    @Test
    fun backAsksBeforeClosing() {
        // Back does not close the screen at once; it shows an exit dialog whose negative button
        // keeps it open and positive button finishes it.
        screen.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to exit ?", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(screen.isFinishing)
    }
}
