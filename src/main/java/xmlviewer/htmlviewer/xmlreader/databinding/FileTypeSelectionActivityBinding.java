/*
 * Finds the file type screen's four cards, tag info button and menu button under the root once, in
 * the constructor.
 */
package xmlviewer.htmlviewer.xmlreader.databinding;

import android.view.View;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xmlviewer.htmlviewer.xmlreader.R;

/**
 * Binding of layout/file_type_selection_activity: its views with an id, found once when the layout is bound.
 */
public abstract class FileTypeSelectionActivityBinding extends ViewDataBinding {
    public final Button btnTagInfo;
    /**
     * FileTypeTest ties the cards to types: card 1 opens the .html list, 2 the .xml, 3 the .json
     * and 4 the .css.
     */
    public final CardView cardViewBtn1;
    public final CardView cardViewBtn2;
    public final CardView cardViewBtn3;
    public final CardView cardViewBtn4;
    /**
     * Clicking it opens a popup menu with share, privacy policy and intro items, as FileTypeTest
     * checks.
     */
    public final Button hamburgerOption;

    protected FileTypeSelectionActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked; the binding only holds views.
        super(bindingComponent, root, 0);
        btnTagInfo = root.findViewById(R.id.btnTagInfo);
        cardViewBtn1 = root.findViewById(R.id.cardViewBtn1);
        cardViewBtn2 = root.findViewById(R.id.cardViewBtn2);
        cardViewBtn3 = root.findViewById(R.id.cardViewBtn3);
        cardViewBtn4 = root.findViewById(R.id.cardViewBtn4);
        hamburgerOption = root.findViewById(R.id.hamburgerOption);
    }
}
