/*
 * Reads a GraphML document (through a namespace-aware DOM) into a graph and is the context its
 * handlers and deserializers work in. The top graph's data goes to the input handlers, nodes are
 * created by the builder with their data and nested graphs offered to the handlers (a nested graph
 * no handler takes is flattened), edges are created after all nodes, then the listeners are told.
 */
package graphml.io.input;

import app.graph.Graph;
import graphml.io.IOContext;
import graphml.io.ValueHandler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class GraphMLParser extends IOContext
{
   private final Graph graph;
   private final Map deserializers = new HashMap();
   private final List inputHandlers = new ArrayList();
   private final List listeners = new ArrayList();
   private final Map keys = new HashMap();
   private final Map ids = new HashMap();
   private final List edges = new ArrayList();
   private GraphBuilder builder = new GraphBuilder();
   private Object current;

   public GraphMLParser(Graph graph) {
      this.graph = graph;
      current = graph;
   }

   public void addDeserializer(Deserializer deserializer) {
      deserializers.put(deserializer.getName(), deserializer);
   }

   public void addInputHandler(InputHandler handler) {
      inputHandlers.add(handler);
   }

   public void addDeserializationHandler(ValueHandler handler) {
      valueHandlers.add(handler);
   }

   public GraphMLParser getParseEvents() {
      return this;
   }

   public void addParseListener(ParseListener listener) {
      listeners.add(listener);
   }

   public void setBuilder(GraphBuilder builder) {
      this.builder = builder;
   }

   public Graph getGraph() {
      return graph;
   }

   /** The graph, node or edge whose content is being read. */
   public Object getCurrent() {
      return current;
   }

   /** Document ids of the nodes and edges read so far, and of what handlers record (columns, rows). */
   public Map getIds() {
      return ids;
   }

   /** The key element a data element refers to, or null. */
   public Element getKey(Element data) {
      return (Element) keys.get(data.getAttribute("key"));
   }

   public Object deserialize(String name, Element e, Object target) {
      Deserializer d = (Deserializer) deserializers.get(name);
      if (e == null || d == null) {
         return null;
      }
      return d.deserialize(e, target, this);
   }

   public Object fromText(String text, Class type) {
      if (text == null || type == String.class) {
         return text;
      }
      if (text.length() == 0) {
         return null;
      }
      ValueHandler h = valueHandler(type);
      if (h != null) {
         return h.fromText(text, this);
      }
      try {
         try {
            Method m = type.getMethod("valueOf", String.class);
            if (Modifier.isStatic(m.getModifiers())) {
               return m.invoke(null, text);
            }
         } catch (NoSuchMethodException e) {
            // no valueOf: try a String constructor
         }
         return type.getConstructor(String.class).newInstance(text);
      } catch (InvocationTargetException e) {
         throw new IllegalArgumentException("cannot read " + type.getName() + " from \"" + text + "\"", e.getCause());
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException("no conversion to " + type.getName(), e);
      }
   }

   public void parse(InputStream in) throws IOException {
      Element root;
      try {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setNamespaceAware(true);
         f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
         f.setExpandEntityReferences(false);
         root = f.newDocumentBuilder().parse(in).getDocumentElement();
      } catch (ParserConfigurationException e) {
         throw new IOException(e.getMessage(), e);
      } catch (SAXException e) {
         throw new IOException(e.getMessage(), e);
      }
      keys.clear();
      ids.clear();
      edges.clear();
      for (Iterator i = children(root).iterator(); i.hasNext();) {
         Element e = (Element) i.next();
         if ("key".equals(e.getLocalName())) {
            keys.put(e.getAttribute("id"), e);
         }
      }
      Element top = child(root, "graph");
      if (top == null) {
         throw new IOException("no graph element");
      }
      current = graph;
      for (Iterator i = children(top).iterator(); i.hasNext();) {
         Element e = (Element) i.next();
         if ("data".equals(e.getLocalName())) {
            offer(e);
         }
      }
      parseGraph(top);
      for (Iterator i = edges.iterator(); i.hasNext();) {
         Element e = (Element) i.next();
         Object s = ids.get(e.getAttribute("source"));
         Object t = ids.get(e.getAttribute("target"));
         if (s == null || t == null) {
            throw new IOException("edge " + e.getAttribute("id") + " has an unknown end");
         }
         Object edge = builder.createEdge(this, s, t);
         if (e.hasAttribute("id")) {
            ids.put(e.getAttribute("id"), edge);
         }
         for (Iterator j = children(e).iterator(); j.hasNext();) {
            Element c = (Element) j.next();
            if ("data".equals(c.getLocalName())) {
               current = edge;
               offer(c);
            }
         }
      }
      current = graph;
      for (Iterator i = listeners.iterator(); i.hasNext();) {
         ((ParseListener) i.next()).parseEnded(this);
      }
   }

   /**
    * Creates the nodes of a graph element, offering each node's data and nested graphs to the input
    * handlers; its edges are created at the end of parse. Returns the nodes created directly in it.
    */
   public List parseGraph(Element graphElement) {
      List created = new ArrayList();
      for (Iterator i = children(graphElement).iterator(); i.hasNext();) {
         Element e = (Element) i.next();
         if ("node".equals(e.getLocalName())) {
            Object node = builder.createNode(this);
            ids.put(e.getAttribute("id"), node);
            created.add(node);
            for (Iterator j = children(e).iterator(); j.hasNext();) {
               Element c = (Element) j.next();
               String name = c.getLocalName();
               current = node;
               if ("data".equals(name)) {
                  offer(c);
               } else if ("graph".equals(name) && !offer(c)) {
                  parseGraph(c);
               }
            }
         } else if ("edge".equals(e.getLocalName())) {
            edges.add(e);
         }
      }
      return created;
   }

   private boolean offer(Element e) {
      for (Iterator i = inputHandlers.iterator(); i.hasNext();) {
         if (((InputHandler) i.next()).handle(e, this)) {
            return true;
         }
      }
      return false;
   }

   public static List children(Element e) {
      List result = new ArrayList();
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n.getNodeType() == Node.ELEMENT_NODE) {
            result.add(n);
         }
      }
      return result;
   }

   /** The first child element with that local name; a null name gives the first child element. */
   public static Element child(Element e, String localName) {
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
            return (Element) n;
         }
      }
      return null;
   }
}
