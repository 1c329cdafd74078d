/*
 * Gives typed access to the intro slider's three buttons, three number labels, pager and one plain
 * view, all found under the root in the constructor and never reassigned.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/activity_intro_slider: its views with an id, found once when the layout is bound.
 */
public abstract class ActivityIntroSliderBinding extends ViewDataBinding {
    public final Button btnGetStarted;
    public final Button btnNext;
    public final Button btnSkip;
    /**
     * Typed only as View, so any widget with this id fits, whereas each Button, TextView or
     * ViewPager field here throws ClassCastException in the constructor if its view has another
     * class.
     */
    public final View justView;
    public final TextView tvNumberLineOne;
    public final TextView tvNumberLineThree;
    public final TextView tvNumberLineTwo;
    public final ViewPager viewPager;

    protected ActivityIntroSliderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means ViewDataBinding tracks no observable fields for this layout.
        super(bindingComponent, root, 0);
        btnGetStarted = root.findViewById(R.id.btnGetStarted);
        btnNext = root.findViewById(R.id.btnNext);
        btnSkip = root.findViewById(R.id.btnSkip);
        justView = root.findViewById(R.id.justView);
        tvNumberLineOne = root.findViewById(R.id.tvNumberLineOne);
        tvNumberLineThree = root.findViewById(R.id.tvNumberLineThree);
        tvNumberLineTwo = root.findViewById(R.id.tvNumberLineTwo);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
