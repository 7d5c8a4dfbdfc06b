/*
 * A node drawn as an image.
 */
package app.table;

import java.awt.image.BufferedImage;

public class ImageNodeRealizer extends NodeRealizer
{
	public BufferedImage image;
}
