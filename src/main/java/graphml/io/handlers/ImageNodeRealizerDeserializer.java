/*
 * Image node kind for reading: creates an image realizer and reads its image data.
 */
package graphml.io.handlers;

import app.table.ImageNodeRealizer;
import graphml.io.input.GraphMLParser;

import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

/**
 * Registered under ImageNode, it hands out a fresh ImageNodeRealizer when asked, then fills that
 * realizer's image from the data attribute of its Image child.
 */
class ImageNodeRealizerDeserializer extends RealizerDeserializer
{
   ImageNodeRealizerDeserializer() {
      super("ImageNode");
   }

   public Object createRealizer() {
      return new ImageNodeRealizer();
   }

   public void read(Element realizerElement, Object realizer, GraphMLParser parser) {
      // Without an Image child the realizer's image field is left as the constructor set it.
      Element image = GraphMLParser.child(realizerElement, "Image");
      if (image != null) {
         ((ImageNodeRealizer) realizer).image =
            (BufferedImage) parser.fromText(image.getAttribute("data"), BufferedImage.class);
      }
   }
}
