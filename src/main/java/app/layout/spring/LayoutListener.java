package app.layout.spring;

import java.util.EventListener;

/**
 * Used to listen to layout changed events.
 */
public interface LayoutListener extends EventListener {

	/**
	 * Layout node positions have changed.
	 * @param event the LayoutChanged event
	 */
	void onLayoutChanged(LayoutEvent event);
	
}
