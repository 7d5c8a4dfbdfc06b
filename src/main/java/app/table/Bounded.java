/*
 * A paintable that also draws an overlay, painted after every layer's items (selection marks and
 * the like). DiagramLayer is one, and so is each LayerEntry it paints.
 */
package app.table;

import java.awt.Graphics2D;

interface Bounded extends Paintable
{

	void paintOverlay(Graphics2D g);
}
