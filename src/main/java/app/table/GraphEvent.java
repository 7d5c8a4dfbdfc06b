/*
 * Event with a DiagramElement source and any payload, plus checks that sort the payload by its
 * runtime type; for a null payload every check returns false.
 */
package app.table;

import java.util.EventObject;

public class GraphEvent extends EventObject {
   private Object payload;

   public GraphEvent(DiagramElement source, Object payload) {
      super(source);
      this.payload = payload;
   }

   public boolean isEditPayload() {
      return this.payload instanceof b.graph.Connection;
   }

   public boolean isStatePayload() {
      return this.payload instanceof b.graph.NodeCursor;
   }

   public boolean isNodePayload() {
      return this.payload instanceof NodePayload;
   }

   public Object getPayload() {
      return this.payload;
   }

    public DiagramElement getSourceView() {
      return (DiagramElement)this.getSource();
   }
}
