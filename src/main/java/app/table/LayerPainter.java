/*
 * Callback pair for drawing behind and in front of a DiagramElement.
 */
package app.table;

import java.awt.Graphics2D;

public interface LayerPainter
{

	void drawBackground(Graphics2D p1, DiagramElement p2);

	void drawForeground(Graphics2D p1, DiagramElement p2);
}
