/*
 * Converts images to and from text: writing embeds the image as a base64 PNG data reference, and
 * reading also accepts any other reference, resolved through the parser's ResourceResolver. A
 * reading failure gives null when IGNORE_RESOURCE_ERRORS is set, otherwise it is rethrown.
 */
package graphml.io.handlers;

import graphml.io.ValueHandler;
import graphml.io.input.GraphMLParser;

import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import javax.imageio.ImageIO;

class ImageHandler implements ValueHandler
{
   static final String IGNORE_RESOURCE_ERRORS = "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS";
   private static final String PREFIX = "data:image/png;base64,";

   public boolean canHandle(Class type) {
      return RenderedImage.class.isAssignableFrom(type);
   }

   public String toText(Object value) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try {
         ImageIO.write((RenderedImage) value, "png", bytes);
      } catch (IOException ex) {
         throw new IllegalArgumentException("image cannot be encoded", ex);
      }
      return PREFIX + Base64.getEncoder().encodeToString(bytes.toByteArray());
   }

   public Object fromText(String text, GraphMLParser parser) {
      try {
         if (text.startsWith("data:")) {
            byte[] data = Base64.getDecoder().decode(text.substring(text.indexOf(',') + 1));
            return ImageIO.read(new ByteArrayInputStream(data));
         }
         ResourceResolver resolver = (ResourceResolver) parser.lookup(ResourceResolver.class);
         return ImageIO.read(resolver.resolve(text));
      } catch (IOException | RuntimeException ex) {
         if (Boolean.TRUE.equals(parser.getProperty(IGNORE_RESOURCE_ERRORS))) {
            return null;
         }
         throw new IllegalArgumentException("image cannot be read: " + text, ex);
      }
   }
}
