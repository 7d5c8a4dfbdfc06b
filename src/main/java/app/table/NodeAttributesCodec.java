/*
 * Attribute-map codec for nodes: the graph codec under the NodeAttributes name.
 */
package app.table;

public class NodeAttributesCodec extends GraphAttributesCodec
{
	public String getName() {
		return "NodeAttributes";
	}
}
