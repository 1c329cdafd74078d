/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the members
 * that the app and its generated binding classes call, binding layouts through the app's mapper.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
