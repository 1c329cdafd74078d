/*
 * Concrete FileTypeSelectionActivityBinding that adds no members; it hands its arguments to the
 * parent, which looks up every view.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FileTypeSelectionActivityBindingImpl extends FileTypeSelectionActivityBinding {
    public FileTypeSelectionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
