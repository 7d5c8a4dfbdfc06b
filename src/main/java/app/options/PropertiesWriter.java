/*
 * Writes options into a Properties object as "section.key" entries.
 */
package app.options;

import java.util.Properties;

public class PropertiesWriter
{
	private final Properties properties;

	public PropertiesWriter(Properties properties) {
		this.properties = properties;
	}

	public void write(String section, String key, String value) {
		properties.setProperty(section + "." + key, value);
	}
}
