/*
 * Callback pair for drawing behind and in front of a DiagramElement.
 */
package app.table;

import java.awt.Graphics2D;

public interface LayerPainter
{

	void drawBackground(Graphics2D g, DiagramElement element);

	void drawForeground(Graphics2D g, DiagramElement element);
}
