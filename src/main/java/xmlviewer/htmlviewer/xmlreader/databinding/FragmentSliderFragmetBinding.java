/*
 * Holds one intro slide's header and title text, and inflates layout/fragment_slider_fragmet into
 * a bound view through DataBindingUtil.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/fragment_slider_fragmet: its views with an id, found once when the layout is bound.
 */
public abstract class FragmentSliderFragmetBinding extends ViewDataBinding {
    public final TextView tvFragmentHeader;
    public final TextView tvFragmentTitle;

    protected FragmentSliderFragmetBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        tvFragmentHeader = root.findViewById(R.id.tvFragmentHeader);
        tvFragmentTitle = root.findViewById(R.id.tvFragmentTitle);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself; with true, the inflated view is added to root.
     */
    public static FragmentSliderFragmetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slider_fragmet, root, attachToRoot);
    }
}
