package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: this module's mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new xmlviewer.htmlviewer.xmlreader.DataBinderMapperImpl());
    }
}
