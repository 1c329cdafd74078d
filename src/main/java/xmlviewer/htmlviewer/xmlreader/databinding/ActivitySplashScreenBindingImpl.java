/*
 * Concrete ActivitySplashScreenBinding; the parent has no view fields, so this binding only wraps
 * the root view.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {
    public ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
