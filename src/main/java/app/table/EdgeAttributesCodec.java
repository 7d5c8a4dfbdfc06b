/*
 * Attribute-map codec for edges: the graph codec under the EdgeAttributes name.
 */
package app.table;

public class EdgeAttributesCodec extends GraphAttributesCodec
{
	public String getName() {
		return "EdgeAttributes";
	}
}
