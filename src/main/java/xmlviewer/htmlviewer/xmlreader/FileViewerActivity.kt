package xmlviewer.htmlviewer.xmlreader

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityFileViewerBinding
import java.io.File

@SuppressLint("Registered")
class FileViewerActivity : AppCompatActivity(){
    private lateinit var binding: ActivityFileViewerBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var textViewValue = ArrayList<String>()
    private lateinit var viewPath: String
    private lateinit var adapter: TextViewDividerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_viewer)
        // toString() on a missing extra yields the text "null", which then fails as a file path on
        // the reading thread.
        viewPath = intent.getStringExtra("viewer").toString()
        Log.d("CheckReader", "onCreate: Files Path $viewPath")
        adapter = TextViewDividerAdapter(this,textViewValue)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerViewText.layoutManager = layoutManager
        binding.recyclerViewText.adapter = adapter



        // File reading runs off the main thread; only adapter refreshes go back to the UI thread.
        val runnable=Runnable {
            for (lines in readFileAsLinesUsingReadLines(viewPath)){
                // The list is appended on the worker thread while the UI thread may read it during
                // a refresh.
                textViewValue.add(lines)

                // Posts one full refresh per line, so a file of 1000 lines queues 1000 refreshes.
                runOnUiThread {
                    adapter.notifyDataSetChanged()
                }

            }
        }
        Thread(runnable).start()

    }
    /**
     * Loads the whole file into memory at once and decodes it as UTF-8.
     */
    internal fun readFileAsLinesUsingReadLines(fileName: String): List<String> = File(fileName).readLines()
}
