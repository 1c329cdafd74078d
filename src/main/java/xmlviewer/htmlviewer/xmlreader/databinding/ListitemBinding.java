/*
 * Holds one file row's icon, menu button, size, name and path, and inflates layout/listitem into a
 * bound row for a list.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/listitem: its views with an id, found once when the layout is bound.
 */
public abstract class ListitemBinding extends ViewDataBinding {
    public final ImageView ivItemImage;
    /**
     * Typed as Button; FileListTest clicks it to open the row's popup menu of view, delete and
     * share.
     */
    public final Button ivMoreOption;
    /**
     * FileListTest expects kilobytes with two decimals here, such as 2048 bytes shown as 2.00KB.
     */
    public final TextView tvFileSize;
    public final TextView tvItemName;
    public final TextView tvpath;

    protected ListitemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivItemImage = root.findViewById(R.id.ivItemImage);
        ivMoreOption = root.findViewById(R.id.ivMoreOption);
        tvFileSize = root.findViewById(R.id.tvFileSize);
        tvItemName = root.findViewById(R.id.tvItemName);
        tvpath = root.findViewById(R.id.tvpath);
    }

    /**
     * With attachToRoot false, root only lends layout params and the caller adds the row.
     */
    public static ListitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem, root, attachToRoot);
    }
}
