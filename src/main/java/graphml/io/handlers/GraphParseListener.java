/*
 * After parsing, resolves the column and row label parameters that LabelModelDeserializer held
 * back: each label gets the table column or row read under the parameter's id.
 */
package graphml.io.handlers;

import app.table.Label;
import graphml.io.input.GraphMLParser;
import graphml.io.input.ParseListener;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

class GraphParseListener implements ParseListener
{
   GraphParseListener(GraphMLIOHandler handler) {
   }

   public void parseEnded(GraphMLParser parser) {
      List pending = (List) parser.getProperty(LabelModelDeserializer.PENDING);
      if (pending == null) {
         return;
      }
      for (Iterator i = pending.iterator(); i.hasNext();) {
         Object[] entry = (Object[]) i.next();
         ((Label) entry[0]).tableElement = parser.getIds().get(((Element) entry[1]).getAttribute("id"));
      }
   }
}
