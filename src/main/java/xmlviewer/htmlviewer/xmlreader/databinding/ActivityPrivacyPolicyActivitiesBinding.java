/*
 * Finds the consent screen's deny and start buttons and its consent text under the root once, in
 * the constructor, and keeps them in final fields.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/activity_privacy_policy_activities: its views with an id, found once when the layout is bound.
 */
public abstract class ActivityPrivacyPolicyActivitiesBinding extends ViewDataBinding {
    public final Button btnPolicyDeny;
    public final Button btnPolicyStart;
    public final TextView privacyPolicyConsent;

    protected ActivityPrivacyPolicyActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means ViewDataBinding tracks no observable fields for this layout; the binding
        // only holds views.
        super(bindingComponent, root, 0);
        btnPolicyDeny = root.findViewById(R.id.btnPolicyDeny);
        btnPolicyStart = root.findViewById(R.id.btnPolicyStart);
        privacyPolicyConsent = root.findViewById(R.id.privacyPolicyConsent);
    }
}
