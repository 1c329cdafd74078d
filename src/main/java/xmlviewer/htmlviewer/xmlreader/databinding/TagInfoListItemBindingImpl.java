/*
 * Concrete TagInfoListItemBinding; its constructor only passes both arguments to the parent, which
 * finds the two texts.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class TagInfoListItemBindingImpl extends TagInfoListItemBinding {
    public TagInfoListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
