/*
 * Concrete TagsItemBinding; the parent holds no view fields, so only the root is wrapped.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class TagsItemBindingImpl extends TagsItemBinding {
    public TagsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
