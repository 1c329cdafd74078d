/*
 * Shows help entries, each a tag with its description, read from a bundled JSON asset, with a
 * banner ad above them. onCreate gets the asset text from loadJson and parses its "tagsList"
 * array. It turns each entry into an InfoModel, appends it to the list the TagsAdapter was given,
 * and notifies the adapter after each add. A JSON error is printed, and any entries added before
 * it stay shown.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException
import org.json.JSONObject
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityHelpBinding
import java.io.InputStream

class HelpActivity : ActivityBase() {

    private lateinit var binding: ActivityHelpBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: TagsAdapter
    private lateinit var arrayList: ArrayList<InfoModel>
    private lateinit var displayList: ArrayList<InfoModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_help)
        arrayList = ArrayList()
        displayList = ArrayList()
        requestBanner(binding.adViewBannerMain)
        val tagsList: MutableList<String> = ArrayList()
        val descriptionList: MutableList<String> = ArrayList()
        // The adapter holds arrayList itself, so models added to it in the loop below appear once
        // notifyDataSetChanged runs.
        adapter = TagsAdapter(this, arrayList)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTags.layoutManager = layoutManager
        binding.recyclerViewTags.adapter = adapter
        try {
            val load = loadJson(this)
            val obj = JSONObject(load!!)
            val tagsArray = obj.getJSONArray("tagsList")
            Log.d("tagsSize", "onCreate: PathView " + tagsArray.length())
            // Starts at index 0, so every entry of "tagsList" is shown; with none the loop body
            // never runs.
            for (i in 0 until tagsArray.length()) {
                // A missing "tag" or "description" key throws JSONException, which stops the loop
                // at that entry.
                val jsonObject = tagsArray.getJSONObject(i)
                val tagName = jsonObject.getString("tag")
                tagsList.add(tagName)
                val description = jsonObject.getString("description")
                descriptionList.add(description)
                Log.d("tagsViewer", "onCreate: PathView $tagsList")
                val model = InfoModel()
                model.name = jsonObject.getString("tag")
                model.description = jsonObject.getString("description")
                arrayList.add(model)
                adapter.notifyDataSetChanged()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

/**
 * Returns the full text of tags.json from the app assets, or null if opening or reading it throws.
 */
private fun loadJson(context: Context): String? {
    var json: String? = null
    var inputStream: InputStream? = null
    try {
        inputStream = context.assets.open("tags.json")
        // available() sets the buffer size, and one read call fills it; the bytes are decoded with
        // the platform default charset.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        json = String(buffer)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        // Runs on both the success path and the error path, so the stream is closed even when null
        // is returned.
        inputStream?.close()
    }
    return json
}
