/*
 * Concrete ListitemBinding with no members; the parent constructor finds all five row views.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ListitemBindingImpl extends ListitemBinding {
    public ListitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
