/*
 * The Layers of a DiagramElement, in order.
 */
package app.table;

import java.util.ArrayList;

class LayerList extends ArrayList
{
}
