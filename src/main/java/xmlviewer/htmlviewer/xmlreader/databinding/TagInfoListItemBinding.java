/*
 * Holds one tag row's name and description text, and inflates layout/tag_info_list_item into a
 * bound row.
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
 * Binding of layout/tag_info_list_item: its views with an id, found once when the layout is bound.
 */
public abstract class TagInfoListItemBinding extends ViewDataBinding {
    /**
     * FileTypeTest expects these to show a tag's description and name as parsed with Gson from the
     * tags.json asset.
     */
    public final TextView tvJsonDescription;
    public final TextView tvJsonName;

    protected TagInfoListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvJsonDescription = root.findViewById(R.id.tvJsonDescription);
        tvJsonName = root.findViewById(R.id.tvJsonName);
    }

    /**
     * attachToRoot false lets root only lend layout params, leaving the adding of the row to the
     * caller.
     */
    public static TagInfoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tag_info_list_item, root, attachToRoot);
    }
}
