/*
 * Concrete ActivityPrivacyPolicyActivitiesBinding with no members; its constructor passes both
 * arguments on, so the parent finds the views.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPrivacyPolicyActivitiesBindingImpl extends ActivityPrivacyPolicyActivitiesBinding {
    public ActivityPrivacyPolicyActivitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
