/*
 * Concrete FragmentSliderFragmetBinding; its constructor passes both arguments up, leaving the two
 * text lookups to the parent.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentSliderFragmetBindingImpl extends FragmentSliderFragmetBinding {
    public FragmentSliderFragmetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
