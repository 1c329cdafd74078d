/*
 * Maps a JSON "tagsList" array onto tags through Gson's SerializedName.
 */
package xmlviewer.htmlviewer.xmlreader

import com.google.gson.annotations.SerializedName

class ListInfoModel {
    @SerializedName("tagsList")
    var tags = ArrayList<InfoModel>()

}
