/*
 * Unchecked failure while writing GraphML; it aborts the write.
 */
package graphml.io.output;

public class GraphMLWriteException extends RuntimeException
{
   public GraphMLWriteException(String message) {
      super(message);
   }

   public GraphMLWriteException(String message, Throwable cause) {
      super(message, cause);
   }
}
