/*
 * Shows InfoModel entries in a RecyclerView, one row each with its name and description and no
 * click handling. The adapter keeps the caller's list and reads it on each bind, so later changes
 * to it appear only after the caller notifies the adapter.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import xmlviewer.htmlviewer.xmlreader.databinding.TagInfoListItemBinding

class TagsAdapter(val context: Context, private val tagList: ArrayList<InfoModel>) : RecyclerView.Adapter<TagsAdapter.TagsViewHolder>() {

    inner class TagsViewHolder(private val listBinding: TagInfoListItemBinding) : RecyclerView.ViewHolder(listBinding.root){
        fun bind(searching: InfoModel?) {
            listBinding.tvJsonName.text = searching!!.name
            listBinding.tvJsonDescription.text = searching.description

        }

    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding =  TagInfoListItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return TagsViewHolder(binding)
     }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.bind(tagList[position])
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

}
