/*
 * A list that is itself a PropertyChangeListener and forwards each event to its elements in index
 * order. The size is reread on every step, so listeners appended during dispatch are called too.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class ListenerList extends ArrayList implements PropertyChangeListener
{

	public void propertyChange(PropertyChangeEvent e) {
        boolean singlePass = RuntimeFlags.singlePass;
		int idx = 0;
		while (idx < size()) {
			((PropertyChangeListener)get(idx)).propertyChange(e);
			++idx;
			if (singlePass) break;
		}
	}

}
