/*
 * Maps the app's twelve data-bound layouts to their generated binding classes, in both directions.
 * A static SparseIntArray turns each R.layout id into a small local constant from 1 to 12, and
 * getDataBinder switches on that constant, checks that the root view's tag is the expected string,
 * and builds the matching BindingImpl. getLayoutId goes the other way, from a tag string back to
 * the layout id, through a HashMap in a nested class that is filled when that class is first used.
 * convertBrIdToString names binding variable ids, and collectDependencies hands back one further
 * mapper from the base adapters library.
 */
package xmlviewer.htmlviewer.xmlreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xmlviewer.htmlviewer.xmlreader.databinding.ActivityFileViewerBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityHelpBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityIntroSliderBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityMainBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ActivityPrivacyPolicyActivitiesBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ActivitySplashScreenBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.FileTypeSelectionActivityBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.FragmentSliderFragmetBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.ListitemBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.TagInfoListItemBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.TagsItemBindingImpl;
import xmlviewer.htmlviewer.xmlreader.databinding.TextviewDividerItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean that a layout is not in this table.
     */
    private static final int LAYOUT_ACTIVITYFILEVIEWER = 1;
    private static final int LAYOUT_ACTIVITYHELP = 2;
    private static final int LAYOUT_ACTIVITYINTROSLIDER = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICYACTIVITIES = 5;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 6;
    private static final int LAYOUT_FILETYPESELECTIONACTIVITY = 7;
    private static final int LAYOUT_FRAGMENTSLIDERFRAGMET = 8;
    private static final int LAYOUT_LISTITEM = 9;
    private static final int LAYOUT_TAGINFOLISTITEM = 10;
    private static final int LAYOUT_TAGSITEM = 11;
    private static final int LAYOUT_TEXTVIEWDIVIDERITEM = 12;
    /**
     * Keys are R.layout ids and values are the local constants above; the capacity of 12 matches
     * the twelve entries put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_viewer, LAYOUT_ACTIVITYFILEVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_slider, LAYOUT_ACTIVITYINTROSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy_activities, LAYOUT_ACTIVITYPRIVACYPOLICYACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_type_selection_activity, LAYOUT_FILETYPESELECTIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slider_fragmet, LAYOUT_FRAGMENTSLIDERFRAGMET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem, LAYOUT_LISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_info_list_item, LAYOUT_TAGINFOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tags_item, LAYOUT_TAGSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textview_divider_item, LAYOUT_TEXTVIEWDIVIDERITEM);
    }

    /**
     * Returns null for layouts not listed here, so only the twelve known layouts reach the tag
     * check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table gives 0, skips the whole branch and ends at the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must be the exact string "layout/<name>_0"; any other tag for a known layout
            // throws rather than returning null.
            Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYFILEVIEWER:
                        // For example, R.layout.activity_main maps to 4, the tag must equal
                        // "layout/activity_main_0", and the result is a new
                        // ActivityMainBindingImpl; a different tag throws IllegalArgumentException
                        // that quotes the tag it received.
                        if ("layout/activity_file_viewer_0".equals(tag)) {
                            return new ActivityFileViewerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_file_viewer is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYHELP:
                        if ("layout/activity_help_0".equals(tag)) {
                            return new ActivityHelpBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYINTROSLIDER:
                        if ("layout/activity_intro_slider_0".equals(tag)) {
                            return new ActivityIntroSliderBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_intro_slider is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYMAIN:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYPRIVACYPOLICYACTIVITIES:
                        if ("layout/activity_privacy_policy_activities_0".equals(tag)) {
                            return new ActivityPrivacyPolicyActivitiesBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_privacy_policy_activities is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYSPLASHSCREEN:
                        if ("layout/activity_splash_screen_0".equals(tag)) {
                            return new ActivitySplashScreenBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                    case LAYOUT_FILETYPESELECTIONACTIVITY:
                        if ("layout/file_type_selection_activity_0".equals(tag)) {
                            return new FileTypeSelectionActivityBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for file_type_selection_activity is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSLIDERFRAGMET:
                        if ("layout/fragment_slider_fragmet_0".equals(tag)) {
                            return new FragmentSliderFragmetBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_slider_fragmet is invalid. Received: " + tag);
                    case LAYOUT_LISTITEM:
                        if ("layout/listitem_0".equals(tag)) {
                            return new ListitemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for listitem is invalid. Received: " + tag);
                    case LAYOUT_TAGINFOLISTITEM:
                        if ("layout/tag_info_list_item_0".equals(tag)) {
                            return new TagInfoListItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for tag_info_list_item is invalid. Received: " + tag);
                    case LAYOUT_TAGSITEM:
                        if ("layout/tags_item_0".equals(tag)) {
                            return new TagsItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for tags_item is invalid. Received: " + tag);
                    case LAYOUT_TEXTVIEWDIVIDERITEM:
                        if ("layout/textview_divider_item_0".equals(tag)) {
                            return new TextviewDividerItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for textview_divider_item is invalid. Received: " + tag);
                    // The lookup only holds values 1 to 12 and each has a case, so this branch is
                    // reached only if a constant is added to the lookup without a matching case.
                    default:
                        return null;
                }
            }
            // A known layout whose root view has a null tag fails here rather than falling back to
            // null.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * None of these layouts is built from several root views, so this version never returns a
     * binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag. It throws only when the layout is known and views[0] has no tag; only the first
        // view is checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag returns 0 without touching the map, and an unknown tag also returns 0, the
        // same value the int lookup uses for "not found".
        if (tag != null && (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only id registered.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Holds only id 0, named "_all", the same value as BR._all.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys must match, character for character, the tag strings tested in getDataBinder.
         * Adding a layout means updating the constants, the int lookup, the switch and this map
         * together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(12);

        static {
            sKeys.put("layout/activity_file_viewer_0", R.layout.activity_file_viewer);
            sKeys.put("layout/activity_help_0", R.layout.activity_help);
            sKeys.put("layout/activity_intro_slider_0", R.layout.activity_intro_slider);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_privacy_policy_activities_0", R.layout.activity_privacy_policy_activities);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/file_type_selection_activity_0", R.layout.file_type_selection_activity);
            sKeys.put("layout/fragment_slider_fragmet_0", R.layout.fragment_slider_fragmet);
            sKeys.put("layout/listitem_0", R.layout.listitem);
            sKeys.put("layout/tag_info_list_item_0", R.layout.tag_info_list_item);
            sKeys.put("layout/tags_item_0", R.layout.tags_item);
            sKeys.put("layout/textview_divider_item_0", R.layout.textview_divider_item);
        }
    }

    /**
     * Builds a new list on each call, holding one new instance of the base adapters library's
     * mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Names the base adapters mapper as the one other mapper this one declares it depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
