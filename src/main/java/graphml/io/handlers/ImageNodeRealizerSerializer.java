/*
 * Image node kind for writing: an ImageNode element whose own child carries the image data.
 */
package graphml.io.handlers;

import app.table.ImageNodeRealizer;
import graphml.io.output.WriteContext;

class ImageNodeRealizerSerializer extends RealizerSerializer
{
   ImageNodeRealizerSerializer() {
      super("ImageNode", ImageNodeRealizer.class);
   }

   public void write(Object realizer, WriteContext context) {
      context.getWriter().writeStartElement("Image", DefaultWriteExtension.Y_NS)
         .writeAttribute("data", context.toText(((ImageNodeRealizer) realizer).image))
         .writeEndElement();
   }
}
