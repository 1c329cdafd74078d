/*
 * Shows file entries in a RecyclerView, each row with name, path, icon and size, and offers
 * actions for each row. A tap on a row passes its current position to the listener; the
 * more-options icon opens a popup to view, delete or share. The adapter reads and changes the
 * caller's own searchList, so a removed entry is also gone from the caller's list.
 */
package xmlviewer.htmlviewer.xmlreader

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import xmlviewer.htmlviewer.xmlreader.databinding.ListitemBinding

class SearchListAdapter(val context: Context, val searchList: ArrayList<SearchListModel>, private val listener: OnItemClickListener) : RecyclerView.Adapter<SearchListAdapter.SearchViewHolder>() {

    /**
     * Gets only the adapter position of a tapped row, so the receiver has to look the entry up in
     * the same list this adapter shows.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The holder sets itself as the row's click listener once, when it is created, so a recycled
     * row keeps one listener while bind swaps its contents.
     */
    inner class SearchViewHolder(private val listBinding: ListitemBinding) : RecyclerView.ViewHolder(listBinding.root), View.OnClickListener{
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // The position is NO_POSITION while a row is being removed or not yet laid out, so
            // such taps never reach the listener.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)

            }
        }
        /**
         * Fills the texts and uses id as a drawable resource id. The options listener is set again
         * on every bind and, when clicked, finds the entry by the holder's current position rather
         * than by the entry passed in here.
         */
        fun bind(searching: SearchListModel?,pos:Int) {
            listBinding.tvItemName.text = searching!!.name
            listBinding.tvpath.text = searching.path
            listBinding.ivItemImage.setImageResource(searching.id)
            listBinding.tvFileSize.text = searching.fileSize
            listBinding.ivMoreOption.setOnClickListener(View.OnClickListener {
                popupMenu(it)
            })

        }
        fun popupMenu(v: View){
            // Reads the position when the menu opens, and a row being removed (no position) opens
            // none; the menu callbacks read adapterPosition again later, when it may have changed.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val list: SearchListModel = searchList[adapterPosition]
            val popupMenu =  PopupMenu(context, v)
            popupMenu.inflate(R.menu.option_menu)
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                when (item!!.itemId) {
                    R.id.viewOption -> {
                        openfile(adapterPosition)
                    }
                    R.id.deleteOption -> {
                        //Delete the file
                        val dialog : AlertDialog = AlertDialog.Builder(context).create()
                        dialog.setContentView(R.layout.custom_dialogue)
                        dialog.window!!.setBackgroundDrawableResource(R.drawable.background_inset)
                        dialog.setMessage("Are You Sure About Deleting This File")
                        // The list entry and its row are removed only if File.delete returns true,
                        // so a failed delete leaves the row in place and shows an error toast.
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES",DialogInterface.OnClickListener { dialog, which ->
                            val fileTodelete = File(searchList[adapterPosition].path)
                            if(fileTodelete.delete()){
                                // The entry leaves the list before notifyItemRemoved, so
                                // getItemCount already reports the smaller size when RecyclerView
                                // processes the removal.
                                searchList.removeAt(adapterPosition)
                                notifyItemRemoved(adapterPosition)
                                Toast.makeText(context, "File Is Deleted", Toast.LENGTH_SHORT).show()
                            }else{
                                Toast.makeText(context, "failed to delete file", Toast.LENGTH_SHORT).show()
                            }
                            dialog.dismiss()
                        })
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO",DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        })

                        dialog.show()

                    }
                    R.id.shareOption -> {
                        // Sends a share with a fixed subject and body and any MIME type; the
                        // intent carries no file.
                        val sharing_intent = Intent(Intent.ACTION_SEND)
                        sharing_intent.type = "*/*"
                        sharing_intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                        sharing_intent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body")
                        context.startActivity(Intent.createChooser(sharing_intent, "Share via"))
                    }
                }
                true
            })
            popupMenu.show()
            // Force the popup to show menu icons through its hidden helper
            val popup = PopupMenu::class.java.getDeclaredField("mPopup")
            popup.setAccessible(true)
            val menu = popup.get(popupMenu)
            menu.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(menu, true)
        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding =  ListitemBinding.inflate(LayoutInflater.from(context),parent,false)
        return SearchViewHolder(binding)
     }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(searchList[position],position)

    }

    override fun getItemCount(): Int {
        return searchList.size
    }
    /**
     * Puts the entry's path in the "viewer" extra; position has to be a valid index into
     * searchList.
     */
    fun openfile(position: Int){
        val intent1 = Intent(context, FileViewerActivity::class.java)
        val path = searchList[position].path
        intent1.putExtra("viewer",path)
        Log.d("MainViewer", "onCreate: PathView "+path)
        context.startActivity(intent1)

    }
}
