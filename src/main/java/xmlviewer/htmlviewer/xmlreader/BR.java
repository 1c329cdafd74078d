/*
 * Holds a single binding variable id constant, _all, equal to zero.
 */
package xmlviewer.htmlviewer.xmlreader;

public class BR {
    public static final int _all = 0;
}
