/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the members
 * that the app and its generated binding classes call, binding layouts through the app's mapper.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }
}
