/*
 * Looks up the file list screen's seven views by id under the root once, in the constructor, and
 * keeps them in final fields for the screen to use.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/activity_main: its views with an id, found once when the layout is bound.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final AdView adViewBannerMain;
    public final View animationViewEmpty;
    public final Button btnBack;
    public final TextView fileName;
    public final RecyclerView recyclerView;
    /**
     * Must be the appcompat SearchView, not the platform one, or the assignment in the constructor
     * throws ClassCastException.
     */
    public final SearchView searchViewFileType;
    public final TextView tvNoFound;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with that id, so a field is null if
        // the layout drops the id.
        adViewBannerMain = root.findViewById(R.id.adViewBannerMain);
        animationViewEmpty = root.findViewById(R.id.animationViewEmpty);
        btnBack = root.findViewById(R.id.btnBack);
        fileName = root.findViewById(R.id.fileName);
        recyclerView = root.findViewById(R.id.recyclerView);
        searchViewFileType = root.findViewById(R.id.searchViewFileType);
        tvNoFound = root.findViewById(R.id.tvNoFound);
    }
}
