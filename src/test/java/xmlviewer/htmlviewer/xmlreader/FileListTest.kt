/*
 * Checks the file list and viewer screens under Robolectric: each test writes files into emulated
 * external storage, opens MainActivity for one extension and reads rows back from their view
 * holders. Popup items are picked by calling the menu's listener, pinches are built from synthetic
 * two-finger events, and two tests hold the background scan or the file read to show the screen
 * keeps working meanwhile.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The file list of one type: listing, search, opening in the viewer, and each row's menu.
 */
@RunWith(RobolectricTestRunner::class)
class FileListTest {
    private val storage = Environment.getExternalStorageDirectory()

    /**
     * Length equals bytes, since each character is one ASCII byte; missing parent folders are
     * created first so nested paths work.
     */
    private fun file(path: String, bytes: Int) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeText("x".repeat(bytes))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * scanned = false skips waiting for rows or the no-files text, so a test can look at the
     * screen while the scan still runs.
     */
    private fun list(extension: String, scanned: Boolean = true): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("file", extension).putExtra("idImage", R.drawable.xml_asset)
        val screen = Start.open(intent) as MainActivity
        if (scanned) Start.until { screen.rows().isNotEmpty() || screen.findViewById<View>(R.id.tvNoFound).visibility == View.VISIBLE }
        return screen.also { idle() }
    }

    /**
     * findViewHolderForAdapterPosition gives null for positions not laid out, so the !! throws
     * once a list outgrows the screen; tests keep lists short.
     */
    private fun Activity.rows(id: Int = R.id.recyclerView): List<View> {
        val recycler = findViewById<RecyclerView>(id)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single throws unless exactly one row has the name, so names in a test must differ.
     */
    private fun Activity.row(name: String) = rows().single { it.text(R.id.tvItemName) == name }

    /**
     * The latest popup's listener is called with the item found by id, then posted work runs.
     */
    private fun View.menu(id: Int) {
        findViewById<View>(R.id.ivMoreOption).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
        idle()
    }

    @Test
    fun listsEveryFileOfTheTypeInNestedFoldersWithItsOwnSize() {
        // 2048 / 1024 = 2 shows as 2.00KB; the 10-byte tiny.xml gives 10 / 1024 ≈ 0.0098, rounded
        // to 0.01KB.
        val big = file("big.xml", 2048)
        val tiny = file("docs/deep/tiny.xml", 10)
        file("page.html", 10)
        // Contains .xml but ends in .txt: like page.html it must be left out, so the extension is
        // matched at the name's end.
        file("notes.xml.txt", 10)
        val screen = list(".xml")
        assertEquals(".xml", screen.findViewById<TextView>(R.id.fileName).text.toString())
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tvNoFound).visibility)
        assertEquals(setOf("big.xml", "tiny.xml"), screen.rows().map { it.text(R.id.tvItemName) }.toSet())
        for ((file, size) in listOf(big to "2.00KB", tiny to "0.01KB")) {
            val row = screen.row(file.name)
            assertEquals(file.absolutePath, row.text(R.id.tvpath))
            assertEquals(size, row.text(R.id.tvFileSize))
            val icon = row.findViewById<ImageView>(R.id.ivItemImage).drawable
            assertEquals(R.drawable.xml_asset, shadowOf(icon).createdFromResId)
        }
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(FileTypeSelectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theScreenRunsWhileTheStorageIsScanned() {
        file("slow.xml", 10)
        // Holds the scan at its first log line, which it writes off the main thread.
        val scan = CountDownLatch(1)
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(line: String?) {
                // A thread without a Looper, as the scan's is, blocks here while the main thread
                // logs freely; the 5-second limit keeps a lost latch from hanging the run.
                if (Looper.myLooper() == null) scan.await(5, TimeUnit.SECONDS)
            }
        }
        try {
            val screen = list(".xml", scanned = false)
            // The scan is held, yet the no-files text stays hidden: an empty list alone must not
            // show it.
            assertTrue(screen.rows().isEmpty())
            assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tvNoFound).visibility)
            scan.countDown()
            Start.until { screen.rows().isNotEmpty() }
            assertEquals(listOf("slow.xml"), screen.rows().map { it.text(R.id.tvItemName) })
        } finally {
            ShadowLog.stream = null
        }
    }

    @Test
    fun withNoFileTheEmptyViewShows() {
        file("style.xml", 10)
        val screen = list(".css")
        assertTrue(screen.rows().isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.animationViewEmpty).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoFound).visibility)
    }

    @Test
    fun searchKeepsMatchingNamesInAnyCaseAndClearingBringsAllBack() {
        file("Alpha.json", 10)
        file("beta.json", 10)
        file("alphabet.json", 10)
        val screen = list(".json")
        val search = screen.findViewById<SearchView>(R.id.searchViewFileType)
        // ALPHA keeps Alpha.json and alphabet.json and drops beta.json, so case is ignored; submit
        // false only changes the text.
        search.setQuery("ALPHA", false)
        idle()
        assertEquals(setOf("Alpha.json", "alphabet.json"), screen.rows().map { it.text(R.id.tvItemName) }.toSet())
        search.setQuery("", false)
        idle()
        assertEquals(3, screen.rows().size)
    }

    @Test
    fun tappingARowShowsTheFileLineByLineAndAPinchZoomsFromOneToThreeTimes() {
        // Four lines give four rows, each holding one line without its break.
        val file = File(storage, "page.html").apply { writeText("<html>\n<body>\n</body>\n</html>\n") }
        val screen = list(".html")
        screen.rows().single().performClick()
        val viewer = Start.opened(screen) as FileViewerActivity
        val text = viewer.findViewById<ZoomableRecyclerView>(R.id.recyclerViewText)
        Start.until { text.adapter!!.itemCount == 4 }
        assertEquals(file.readLines(), viewer.rows(R.id.recyclerViewText).map { it.text(R.id.tvTextDivider) })

        // Reads the private zoom factor by reflection, so renaming that field breaks this test.
        val scale = ZoomableRecyclerView::class.java.getDeclaredField("textScaleFactor").apply { isAccessible = true }
        // One finger, then a second at the first span, moves through each span, then the fingers
        // lift in reverse order.
        fun pinch(vararg spans: Float) {
            touch(text, MotionEvent.ACTION_DOWN, spans[0])
            touch(text, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), spans[0])
            spans.forEach { touch(text, MotionEvent.ACTION_MOVE, it) }
            touch(text, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), spans.last())
            touch(text, MotionEvent.ACTION_UP, spans.last())
        }
        // Expected 280 / 240 ≈ 1.17, the ratio of the last two spans; the step from 200 to 240
        // leaves the factor alone.
        pinch(200f, 240f, 280f)
        assertEquals(280f / 240f, scale.getFloat(text), 0.01f)
        // Spreading to 1200 is far past threefold, and the exact 3f with zero tolerance shows the
        // factor stops at three.
        pinch(200f, 240f, 1200f)
        assertEquals(3f, scale.getFloat(text), 0f)
        // Closing from 1000 to 200, a fifth of the span, must stop the factor exactly at one.
        pinch(1200f, 1000f, 200f)
        assertEquals(1f, scale.getFloat(text), 0f)
    }

    @Test
    fun theViewerAddsLinesOnTheMainThreadAndTellsWhenAFileCannotBeRead() {
        // A pipe gives its lines only once written, so the reading thread waits for the test.
        val pipe = File(storage, "slow.html")
        // Needs a mkfifo command on the machine running the tests.
        ProcessBuilder("mkfifo", pipe.path).start().waitFor()
        val viewer = viewer(pipe.path)
        val lines = viewer.findViewById<RecyclerView>(R.id.recyclerViewText).adapter!!
        // Writing opens the other end, sends two lines and closes it, so the reader gets both and
        // then the end of the file.
        pipe.writeText("<p>\n</p>\n")
        // Waits until the reading thread has posted, without running what it posted.
        for (wait in 1..500) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10)
        // Posted but not yet run, the list is still empty: lines reach the adapter only through
        // the main looper.
        assertEquals(0, lines.itemCount)
        Start.until { lines.itemCount == 2 }
        assertEquals(listOf("<p>", "</p>"), viewer.rows(R.id.recyclerViewText).map { it.text(R.id.tvTextDivider) })

        viewer(File(storage, "missing.html").path)
        // The toast is awaited since the read happens off the main thread.
        Start.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("failed to open file", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the viewer for a path, then runs one second of looper time.
     */
    private fun viewer(path: String) = Start.open(
        Intent(RuntimeEnvironment.getApplication(), FileViewerActivity::class.java).putExtra("viewer", path)).also { idle() }

    /**
     * Each touch adds 10 ms so events stay ordered; JUnit's new test object per test starts it at
     * 0.
     */
    private var eventTime = 0L

    /** Two fingers on a line through the view's middle, the given distance apart. */
    private fun touch(view: View, action: Int, span: Float) {
        // DOWN and UP carry only the first finger; the pointer actions and moves carry both.
        val count = if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) 1 else 2
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(count) {
            // Finger 0 sits at 160 - span/2 and finger 1 at 160 + span/2, so span 200 gives x 60
            // and 260.
            MotionEvent.PointerCoords().apply { x = 160f + (it * 2 - 1) * span / 2; y = 200f; pressure = 1f; size = 1f }
        }
        eventTime += 10
        view.dispatchTouchEvent(MotionEvent.obtain(0, eventTime, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
            InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    @Test
    fun rowMenuViewsDeletesAndShares() {
        val kept = file("kept.xml", 10)
        val gone = file("gone.xml", 10)
        val screen = list(".xml")
        screen.rows().first().menu(R.id.viewOption)
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(FileViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(screen.rows().first().text(R.id.tvpath), viewer.getStringExtra("viewer"))

        screen.row("gone.xml").menu(R.id.deleteOption)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(gone.exists())
        assertEquals("File Is Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("kept.xml"), screen.rows().map { it.text(R.id.tvItemName) })
        val search = screen.findViewById<SearchView>(R.id.searchViewFileType)
        // After a filter is set and cleared, gone.xml must still be absent, so the delete also
        // reached the list that clearing restores.
        search.setQuery("e", false)
        search.setQuery("", false)
        idle()
        assertEquals(listOf("kept.xml"), screen.rows().map { it.text(R.id.tvItemName) })

        // The file is removed behind the screen's back, so its delete must fail and the row stay.
        kept.delete()
        screen.rows().single().menu(R.id.deleteOption)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("failed to delete file", ShadowToast.getTextOfLatestToast())
        assertEquals(1, screen.rows().size)

        screen.rows().single().menu(R.id.shareOption)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
    }
}
