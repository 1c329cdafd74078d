/*
 * Concrete TextviewDividerItemBinding; its constructor passes both arguments on, and the parent
 * finds the one text view.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class TextviewDividerItemBindingImpl extends TextviewDividerItemBinding {
    public TextviewDividerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
