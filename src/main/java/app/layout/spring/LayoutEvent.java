/*
 * Event telling layout listeners that node positions have changed.
 */
package app.layout.spring;

import java.util.EventObject;

public class LayoutEvent extends EventObject {
    public LayoutEvent(Object source) {
        super(source);
    }
}
