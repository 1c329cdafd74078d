/*
 * Holds one help entry; Gson maps the JSON keys tag and description onto its fields.
 */
package xmlviewer.htmlviewer.xmlreader

import com.google.gson.annotations.SerializedName

class  InfoModel {

    @SerializedName("tag")
    var name: String = ""
    @SerializedName("description")
    var description: String = ""

}
