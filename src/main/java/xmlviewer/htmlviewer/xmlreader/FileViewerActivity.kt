package xmlviewer.htmlviewer.xmlreader

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityFileViewerBinding
import java.io.File
import java.io.IOException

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
        // the reading thread, and a toast tells the user.
        viewPath = intent.getStringExtra("viewer").toString()
        Log.d("CheckReader", "onCreate: Files Path $viewPath")
        adapter = TextViewDividerAdapter(this,textViewValue)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerViewText.layoutManager = layoutManager
        binding.recyclerViewText.adapter = adapter



        // File reading runs off the main thread; the list and the adapter are changed on the UI
        // thread only.
        val runnable=Runnable {
            try {
                for (line in readFileAsLinesUsingReadLines(viewPath)){
                    // Posts one full refresh per line, so a file of 1000 lines queues 1000 refreshes.
                    runOnUiThread {
                        textViewValue.add(line)
                        adapter.notifyDataSetChanged()
                    }

                }
            } catch (e: IOException) {
                runOnUiThread {
                    Toast.makeText(this@FileViewerActivity, "failed to open file", Toast.LENGTH_SHORT).show()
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
