/*
 * An empty public class with no members and no behaviour.
 */
package xmlviewer.htmlviewer.xmlreader;

public class DataBindingTriggerClass {
}
