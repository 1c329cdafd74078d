package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xmlviewer.htmlviewer.xmlreader.R;
import xmlviewer.htmlviewer.xmlreader.ZoomableRecyclerView;

/**
 * Binding of layout/activity_file_viewer: its views with an id, found once when the layout is bound.
 */
public abstract class ActivityFileViewerBinding extends ViewDataBinding {
    public final ZoomableRecyclerView recyclerViewText;

    protected ActivityFileViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerViewText = root.findViewById(R.id.recyclerViewText);
    }
}
