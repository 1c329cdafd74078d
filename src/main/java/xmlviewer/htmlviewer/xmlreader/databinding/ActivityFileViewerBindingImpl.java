/*
 * Instantiable subclass of ActivityFileViewerBinding that adds nothing, so the parent constructor
 * does all the view lookup.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFileViewerBindingImpl extends ActivityFileViewerBinding {
    public ActivityFileViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
