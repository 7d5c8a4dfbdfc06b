/*
 * Thin chaining wrapper around a StAX stream writer. Element prefixes come from the namespaces
 * declared so far (the GraphML namespace is the default one); XML errors become
 * GraphMLWriteException.
 */
package graphml.io.output;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlWriter
{
   public static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";

   private final XMLStreamWriter out;
   /**
    * Namespace URI to prefix for namespaces declared so far; GraphML maps to the empty prefix,
    * matching the default declaration on the root.
    */
   private final Map prefixes = new HashMap();

   /**
    * Only classes in this package create a writer; GraphMLWriter makes one per write.
    */
   XmlWriter(OutputStream stream) {
      try {
         out = XMLOutputFactory.newInstance().createXMLStreamWriter(stream, "UTF-8");
      } catch (XMLStreamException e) {
         throw fail(e);
      }
      prefixes.put(GRAPHML_NS, "");
   }

   /**
    * Returns the exception instead of throwing it, so callers write "throw fail(e)" and the
    * compiler sees that the final field is either assigned or the constructor throws.
    */
   private static GraphMLWriteException fail(XMLStreamException e) {
      return new GraphMLWriteException(e.getMessage(), e);
   }

   public XmlWriter writeStartElement(String local, String ns) {
      try {
         String prefix = (String) prefixes.get(ns);
         if (prefix != null) {
            out.writeStartElement(prefix, local, ns);
         } else {
            // an undeclared namespace is declared on this element only
            out.writeStartElement("ns", local, ns);
            out.writeNamespace("ns", ns);
         }
      } catch (XMLStreamException e) {
         throw fail(e);
      }
      return this;
   }

   public XmlWriter writeAttribute(String name, String value) {
      // A null value leaves the attribute out, so optional attributes can stay in a call chain.
      if (value != null) {
         try {
            out.writeAttribute(name, value);
         } catch (XMLStreamException e) {
            throw fail(e);
         }
      }
      return this;
   }

   public XmlWriter writeText(String text) {
      if (text != null) {
         try {
            out.writeCharacters(text);
         } catch (XMLStreamException e) {
            throw fail(e);
         }
      }
      return this;
   }

   public XmlWriter writeEndElement() {
      try {
         out.writeEndElement();
      } catch (XMLStreamException e) {
         throw fail(e);
      }
      return this;
   }

   /** Declares the namespace on the element just started; "" declares the default namespace. */
   public XmlWriter writeNamespace(String prefix, String ns) {
      try {
         // A null or empty prefix is recorded as "", so later elements in that namespace are
         // written without a prefix.
         if (prefix == null || prefix.length() == 0) {
            out.writeDefaultNamespace(ns);
            prefix = "";
         } else {
            out.writeNamespace(prefix, ns);
         }
      } catch (XMLStreamException e) {
         throw fail(e);
      }
      prefixes.put(ns, prefix);
      return this;
   }

   void startDocument() {
      try {
         out.writeStartDocument("UTF-8", "1.0");
      } catch (XMLStreamException e) {
         throw fail(e);
      }
   }

   void endDocument() {
      try {
         out.writeEndDocument();
         // Flushes the stream writer so all buffered output reaches the stream before
         // GraphMLWriter flushes it.
         out.flush();
      } catch (XMLStreamException e) {
         throw fail(e);
      }
   }
}
