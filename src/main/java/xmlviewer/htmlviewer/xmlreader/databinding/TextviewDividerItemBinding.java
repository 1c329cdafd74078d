/*
 * Holds the single text of one row in the file viewer's list and inflates
 * layout/textview_divider_item into a bound row.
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
 * Binding of layout/textview_divider_item: its views with an id, found once when the layout is bound.
 */
public abstract class TextviewDividerItemBinding extends ViewDataBinding {
    /**
     * FileListTest expects one row per line of the viewed file, its text being that line without
     * the line break.
     */
    public final TextView tvTextDivider;

    protected TextviewDividerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTextDivider = root.findViewById(R.id.tvTextDivider);
    }

    /**
     * When attachToRoot is false, root only supplies layout params.
     */
    public static TextviewDividerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.textview_divider_item, root, attachToRoot);
    }
}
