/*
 * Holds one listed file's name, icon resource id, path and size text.
 */
package xmlviewer.htmlviewer.xmlreader

data class SearchListModel(
    var name : String,
    var id : Int,
    var path : String,
    var fileSize : String,
)
