/*
 * Reads a node label: creates it through the parser's LabelFactory, reads its attributes, its
 * own text (trimmed) and its child elements by name, and adds it to the target realizer's labels.
 */
package graphml.io.handlers;

import app.table.Alignment;
import app.table.Label;
import app.table.Realizer;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphMLParser;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Registered as NodeLabel, it fills a label in a fixed order: the font, colour and alignment
 * attributes through the parser's value conversion, then the element's own text, then each child
 * element by its local name with the label as target, and only at the end adds the label to the
 * target realizer. createLabel is the only step that asks the factory for a label.
 */
class NodeLabelDeserializer implements Deserializer
{
   NodeLabelDeserializer(GraphMLIOHandler handler) {
   }

   public String getName() {
      return "NodeLabel";
   }

   Label createLabel(LabelFactory factory) {
      return factory.createNodeLabel();
   }

   public Object deserialize(Element e, Object target, GraphMLParser parser) {
      // The LabelFactory must be registered with the parser, since the lookup result is used
      // without a null check.
      Label label = createLabel((LabelFactory) parser.lookup(LabelFactory.class));
      label.font = (Font) parser.fromText(e.getAttribute("font"), Font.class);
      label.textColor = (Color) parser.fromText(e.getAttribute("textColor"), Color.class);
      label.alignment = (Alignment) parser.fromText(e.getAttribute("alignment"), Alignment.class);
      StringBuilder text = new StringBuilder();
      // Only direct text and CDATA children count, so "  Hi <LabelModel/> there " collects "  Hi "
      // plus " there ", trimmed to "Hi  there".
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            text.append(n.getNodeValue());
         }
      }
      String trimmed = text.toString().trim();
      // Absent or whitespace-only text becomes null, which matches the serializer writing no text
      // for a null label.
      label.text = trimmed.length() == 0 ? null : trimmed;
      for (Iterator i = GraphMLParser.children(e).iterator(); i.hasNext();) {
         Element child = (Element) i.next();
         // A LabelModel child may queue a column or row parameter that is resolved only after the
         // whole parse.
         parser.deserialize(child.getLocalName(), child, label);
      }
      ((Realizer) target).labels.add(label);
      return label;
   }
}
