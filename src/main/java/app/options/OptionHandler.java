/*
 * A named set of options in the order they were first set; write hands each one to a
 * PropertiesWriter under the handler's name.
 */
package app.options;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionHandler
{
	private final String name;
	private final Map options = new LinkedHashMap();

	public OptionHandler(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void set(String option, Object value) {
		options.put(option, value);
	}

	public void write(PropertiesWriter w) {
		for (Iterator i = options.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			w.write(name, (String) e.getKey(), String.valueOf(e.getValue()));
		}
	}
}
