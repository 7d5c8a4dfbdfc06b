/*
 * Reads a LabelModel element into a label. A Parameter sets the position at once; a column or
 * row parameter is queued under PENDING, because the table it names is read after the realizer,
 * and GraphParseListener resolves it when parsing ends.
 */
package graphml.io.handlers;

import app.table.Label;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class LabelModelDeserializer implements Deserializer
{
   /** Parser property holding the queued {label, parameter element} pairs. */
   static final String PENDING = "graphml.handlers.pendingLabelParameters";

   public String getName() {
      return "LabelModel";
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      Label label = (Label) target;
      LabelModelParameterHandler handler = new LabelModelParameterHandler();
      handler.scan(e);
      Node[] nodes = LabelModelParameterHandler.getParameterNodes(handler);
      if (nodes[0] != null) {
         String position = ((Element) nodes[0]).getAttribute("position");
         label.position = position.length() == 0 ? null : position;
      }
      if (nodes[1] != null) {
         List pending = (List) parser.getProperty(PENDING);
         if (pending == null) {
            pending = new ArrayList();
            parser.setProperty(PENDING, pending);
         }
         pending.add(new Object[] {label, nodes[1]});
      }
      return label;
   }
}
