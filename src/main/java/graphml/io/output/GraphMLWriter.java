/*
 * Writes one graph as a GraphML document and is the context its handlers and serializers work in.
 * Keys come one per output handler in the order added (d0, d1, ...); the graph's own data is
 * written for the top-level graph, each node gets its data and a nested graph for its children
 * (by the graph's getParent), and all edges follow the nodes. Element ids come from the IdProvider
 * lookup, which must be set.
 */
package graphml.io.output;

import app.graph.Connection;
import app.graph.ConnectionIterator;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.graph.NodeIterator;
import graphml.io.KeyScope;
import graphml.io.IOContext;
import graphml.io.ValueHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GraphMLWriter extends IOContext implements WriteContext
{
   private final Graph graph;
   /**
    * Serializers by name; adding a second one with the same name replaces the first.
    */
   private final Map serializers = new HashMap();
   private final List outputHandlers = new ArrayList();
   private final List listeners = new ArrayList();
   /**
    * Stack of the graph, node and edge objects whose elements are open, outermost first; every
    * push in write and writeNodes is popped after its end tag.
    */
   private final List containers = new ArrayList();
   /**
    * Child nodes grouped by parent node, in the graph's node order; identity keys keep distinct
    * node objects apart even if they compare equal.
    */
   private final Map children = new IdentityHashMap();
   private XmlWriter xml;
   private IdProvider ids;

   public GraphMLWriter(Graph graph) {
      this.graph = graph;
   }

   public void addSerializer(Serializer serializer) {
      serializers.put(serializer.getName(), serializer);
   }

   public void addOutputHandler(OutputHandler handler) {
      outputHandlers.add(handler);
   }

   public void addSerializationHandler(ValueHandler handler) {
      valueHandlers.add(handler);
   }

   public GraphMLWriter getWriteEvents() {
      return this;
   }

   public void addListener(WriteListener listener) {
      listeners.add(listener);
   }

   public XmlWriter getWriter() {
      return xml;
   }

   public List getContainers() {
      return containers;
   }

   public Graph getGraph() {
      return graph;
   }

   /**
    * A null value or an unregistered name writes nothing.
    */
   public void serialize(String name, Object value) {
      Serializer s = (Serializer) serializers.get(name);
      if (value != null && s != null) {
         s.serialize(value, this);
      }
   }

   /**
    * A null value gives null text, which XmlWriter.writeAttribute then leaves out.
    */
   public String toText(Object value) {
      if (value == null) {
         return null;
      }
      ValueHandler h = valueHandler(value.getClass());
      return h != null ? h.toText(value) : String.valueOf(value);
   }

   public void write(OutputStream out) throws IOException {
      xml = new XmlWriter(out);
      // Every node and edge id comes from this provider, so it must be registered before write is
      // called.
      ids = (IdProvider) lookup(IdProvider.class);
      children.clear();
      List roots = new ArrayList();
      for (NodeIterator it = graph.nodes(); it.ok(); it.next()) {
         Connection n = it.node();
         Connection parent = graph.getParent(n);
         // Nodes without a parent go directly into the top graph; each other node is listed under
         // its parent for writeNodes to nest.
         if (parent == null) {
            roots.add(n);
         } else {
            List l = (List) children.get(parent);
            if (l == null) {
               children.put(parent, l = new ArrayList());
            }
            l.add(n);
         }
      }

      xml.startDocument();
      // The default namespace is declared first, so listeners can add their own namespaces to the
      // root before any key element is written.
      xml.writeStartElement("graphml", XmlWriter.GRAPHML_NS).writeNamespace("", XmlWriter.GRAPHML_NS);
      for (Iterator i = listeners.iterator(); i.hasNext();) {
         ((WriteListener) i.next()).writeStarted(this);
      }
      // A key's id is its handler's position, so the third handler writes key d2, and writeData
      // passes the same d2 to it for every element.
      for (int i = 0; i < outputHandlers.size(); i++) {
         ((OutputHandler) outputHandlers.get(i)).writeKey(this, "d" + i);
      }
      containers.clear();
      containers.add(graph);
      // The top graph is always "G"; nested graphs take their node's id plus a colon, so node n3
      // holds graph "n3:".
      startGraph("G");
      writeData(KeyScope.GRAPH, graph);
      writeNodes(roots);
      // All edges are written inside the top graph after every node, including edges between
      // nested nodes; their ends use the same provider ids as the node elements.
      for (ConnectionIterator it = graph.edges(); it.ok(); it.next()) {
         NodeCursor e = it.edge();
         containers.add(e);
         xml.writeStartElement("edge", XmlWriter.GRAPHML_NS)
            .writeAttribute("id", ids.getId(e, this))
            .writeAttribute("source", ids.getId(e.source(), this))
            .writeAttribute("target", ids.getId(e.target(), this));
         writeData(KeyScope.EDGE, e);
         xml.writeEndElement();
         containers.remove(containers.size() - 1);
      }
      // Closes the top graph and then the graphml root.
      xml.writeEndElement();
      xml.writeEndElement();
      xml.endDocument();
      containers.clear();
      out.flush();
   }

   private void startGraph(String id) {
      xml.writeStartElement("graph", XmlWriter.GRAPHML_NS)
         .writeAttribute("id", id)
         .writeAttribute("edgedefault", "directed");
   }

   private void writeNodes(List nodes) {
      for (Iterator i = nodes.iterator(); i.hasNext();) {
         Connection n = (Connection) i.next();
         String id = ids.getId(n, this);
         containers.add(n);
         xml.writeStartElement("node", XmlWriter.GRAPHML_NS).writeAttribute("id", id);
         writeData(KeyScope.NODE, n);
         List inner = (List) children.get(n);
         if (inner != null) {
            // A nested graph element has no graph object of its own, so the same graph is pushed
            // to mark the open graph level.
            containers.add(graph);
            startGraph(id + ":");
            writeNodes(inner);
            xml.writeEndElement();
            containers.remove(containers.size() - 1);
         }
         xml.writeEndElement();
         containers.remove(containers.size() - 1);
      }
   }

   /**
    * Every handler is offered every element; each handler skips scopes it does not write.
    */
   private void writeData(KeyScope scope, Object element) {
      for (int i = 0; i < outputHandlers.size(); i++) {
         ((OutputHandler) outputHandlers.get(i)).writeData(this, scope, element, "d" + i);
      }
   }
}
