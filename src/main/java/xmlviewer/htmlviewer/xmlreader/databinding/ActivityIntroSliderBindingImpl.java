/*
 * Concrete ActivityIntroSliderBinding; passing both arguments straight up, it leaves every view
 * lookup to the parent constructor.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityIntroSliderBindingImpl extends ActivityIntroSliderBinding {
    public ActivityIntroSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
