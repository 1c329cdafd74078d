/*
 * Shows each string of the given list as one text row in a RecyclerView, in list order, so the row
 * count equals the list size. The list is held by reference, and changes to it appear only after
 * the caller notifies the adapter.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import xmlviewer.htmlviewer.xmlreader.databinding.TextviewDividerItemBinding

class TextViewDividerAdapter(private val context: Context, private val lines : ArrayList<String>) : RecyclerView.Adapter<TextViewDividerAdapter.TextDividerHolder>() {
     inner class TextDividerHolder(private val listBinding: TextviewDividerItemBinding) : RecyclerView.ViewHolder(listBinding.root) {
        fun bind(viewing: String, pos: Int) {
            listBinding.tvTextDivider.text = viewing
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextDividerHolder {
        val binding = TextviewDividerItemBinding.inflate(LayoutInflater.from(context), parent , false)
        return TextDividerHolder(binding)

    }

    override fun onBindViewHolder(holder: TextDividerHolder, position: Int) {
        holder.bind(lines[position], position)
    }

    override fun getItemCount(): Int {
        return lines.size
    }

}
