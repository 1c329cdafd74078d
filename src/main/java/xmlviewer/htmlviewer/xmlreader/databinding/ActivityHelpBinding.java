/*
 * Holds the help layout's banner ad and tag list, each looked up once under the given root and
 * kept in a final field.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/activity_help: its views with an id, found once when the layout is bound.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    public final AdView adViewBannerMain;
    public final RecyclerView recyclerViewTags;

    protected ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so this binding
        // only holds views.
        super(bindingComponent, root, 0);
        adViewBannerMain = root.findViewById(R.id.adViewBannerMain);
        recyclerViewTags = root.findViewById(R.id.recyclerViewTags);
    }
}
