/*
 * A processing step run on a graph, configured through its option handler.
 */
package app.module;

import app.options.OptionHandler;

public class ProcessingModule
{
	private OptionHandler optionHandler;

	public OptionHandler getOptionHandler() {
		return optionHandler;
	}

	public void setOptionHandler(OptionHandler handler) {
		optionHandler = handler;
	}
}
