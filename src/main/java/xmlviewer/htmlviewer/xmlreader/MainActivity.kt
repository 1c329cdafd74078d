/*
 * Lists the files under external storage whose names end with the suffix passed in the launching
 * intent, and lets the user filter and open them. onCreate sets up the views and starts a
 * background walk by listingFiles. Its results fill listFiles, which holds the full set, and
 * displayList, which holds the rows shown. searchBar rebuilds displayList from listFiles each time
 * the query changes, and onItemClick opens the chosen row's path in FileViewerActivity.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityMainBinding

class MainActivity : ActivityBase(),SearchListAdapter.OnItemClickListener {
    /**
     * Every match from the scan, and the source each search filters; it only shrinks, when rows
     * whose files no longer exist are dropped.
     */
    private lateinit var listFiles:ArrayList<SearchListModel>
    /**
     * The rows on screen, handed to the adapter; it is cleared and refilled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private lateinit var displayList:ArrayList<SearchListModel>
    private lateinit var binding:ActivityMainBinding
    private lateinit var adapter:SearchListAdapter
    private lateinit var layoutManager:RecyclerView.LayoutManager
    /**
     * Name suffix every listed file must end with; it is also shown as the screen title.
     */
    private lateinit var extension : String
    var hrSize: String? = ""
    val dec = DecimalFormat("0.00")
   val READ_FILE = 0
    /**
     * Image id from the intent, 0 when absent, stored in every row the scan builds.
     */
    private var id = 0
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main)

        extension = intent.getStringExtra("file").toString()
        id = intent.getIntExtra("idImage", 0)
        requestBanner(binding.adViewBannerMain)

           // The empty-state views stay hidden unless the scan ends with no matches; a search with
           // no hits does not show them.
           binding.animationViewEmpty.visibility=View.INVISIBLE
           binding.tvNoFound.visibility=View.INVISIBLE




        listFiles = ArrayList()
        displayList = ArrayList()

        adapter = SearchListAdapter(this,displayList, this)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter
        binding.fileName.text=extension



        searchBar()




        // Opens the type picker as a new screen without finishing this one, so it stays on the
        // back stack.
        binding.btnBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@MainActivity,FileTypeSelectionActivity::class.java)
                startActivity(intent)
            }

        })



        // Scans external storage for matching files off the main thread; the lists, the views and
        // the adapter are changed on the UI thread once the whole tree is walked.
        val thread = Thread{
            val found = listingFiles(Environment.getExternalStorageDirectory().absoluteFile)
            runOnUiThread {
                listFiles.addAll(found)
                displayList.addAll(listFiles)
                if (displayList.isEmpty()){
                binding.animationViewEmpty.visibility=View.VISIBLE
                binding.tvNoFound.visibility=View.VISIBLE}
                Log.d("MainActivity", "onCreate: Files Size ${listFiles.size}")
                adapter.notifyDataSetChanged()
            }
        }

        thread.start()

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            READ_FILE -> {

            }
        }
    }


    /**
     * position indexes displayList, so after filtering it still picks the row as shown; that row's
     * absolute path goes to the viewer under the viewer key.
     */
    override fun onItemClick(position: Int) {
        val intent = Intent(this,FileViewerActivity::class.java)
        intent.putExtra("viewer",displayList[position].path)
        Log.d("MainViewer", "onCreate: PathView "+displayList[position].path)
        startActivity(intent)
    }
    /**
     * Depth-first walk from dir. A folder whose listFiles() returns null, such as one that cannot
     * be read, adds nothing. Matching is a case-sensitive suffix test, so with extension xml both
     * a.xml and a.myxml match, but a.XML does not.
     */
    private fun listingFiles(dir: File): ArrayList<SearchListModel> {
        val fileList = ArrayList<SearchListModel>()
        Log.d("MainActivity", "listingFiles: currentFile $dir")
        dir.listFiles()?.let {
            for (currentFile in it) {
                if (currentFile.isDirectory) {
                    // Each folder's matches join this folder's, so the top call returns them all.
                    fileList.addAll(listingFiles(currentFile))
                } else {
                    if (currentFile.name.endsWith(extension)) {
                        val name = currentFile.name

                        val path = currentFile.absolutePath
                        // Bytes divided by 1024 as a float: a 3,584-byte file gives 3.5, shown as
                        // 3.50KB.
                        val size = (currentFile.absoluteFile.length().toFloat() / 1024.0)
                        // hrSize is overwritten for every file, so each row shows its own size.
                        hrSize = dec.format(size) + "KB"
                        fileList.add(SearchListModel(name,id,path,hrSize.toString()))
                    }

                }
            }
        }
        return fileList
    }


    private fun searchBar(){
        binding.apply {
        searchViewFileType.clearFocus()
        searchViewFileType.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A file deleted from a row's menu leaves only displayList, so it is dropped from
                // the full list here, and no search brings it back.
                listFiles.removeAll { !File(it.path).exists() }
                // Non-empty text keeps, in listFiles order, only names that contain it, both
                // lowercased with the default locale, so the query Map matches sitemap.xml. Empty
                // text restores the full list.
                if (newText!!.isNotEmpty()){
                    displayList.clear()
                    val search = newText.lowercase(Locale.getDefault())
                    listFiles.forEach {
                        if (it.name.lowercase(Locale.getDefault()).contains(search)){
                            displayList.add(it)
                        }
                    }
                    recyclerView.adapter!!.notifyDataSetChanged()
                }else{
                    displayList.clear()
                    displayList.addAll(listFiles)
                    recyclerView.adapter!!.notifyDataSetChanged()
                }

                return true
            }

        }
        )
        }
    }

}
