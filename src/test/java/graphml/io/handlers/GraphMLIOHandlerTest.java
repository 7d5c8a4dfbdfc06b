/*
 * Tests GraphML writing and reading through GraphMLIOHandler: plain graphs and diagrams with
 * every realizer kind, labels, groups and a table, realizer (de)serializer registration and
 * post-processor output.
 */
package graphml.io.handlers;

import static org.junit.Assert.*;

import app.graph.Connection;
import app.graph.DataProvider;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.module.ProcessingModule;
import app.options.OptionHandler;
import app.table.*;
import app.table.factory.ElementFactory;
import app.table.model.TableModel;
import graphml.io.output.GraphMLWriteException;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.*;

import org.junit.Test;

public class GraphMLIOHandlerTest
{
   /**
    * Writes the graph into memory and decodes the bytes as UTF-8, so the tests can search the XML
    * as text.
    */
   static String write(GraphMLIOHandler h, Graph g) throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      h.write(g, out);
      return out.toString("UTF-8");
   }

   /**
    * Reads into the graph the caller supplies and returns it. This lets a test choose the target
    * kind (plain Graph or Diagram2D) in one expression.
    */
   static <G extends Graph> G read(GraphMLIOHandler h, G g, String xml) throws Exception {
      h.read(g, new ByteArrayInputStream(xml.getBytes("UTF-8")));
      return g;
   }

   /**
    * A DataProvider view of the map; keys not in the map give whatever HashMap.get gives, which is
    * null.
    */
   static DataProvider of(final Map m) {
      return new DataProvider() {
         public Object get(Object k) {
            return m.get(k);
         }
      };
   }

   /**
    * Fetches the attribute map stored for an element under ATTRIBUTES_KEY, on a written graph or a
    * read one.
    */
   static Map attributes(Graph g, Object element) {
      return (Map) g.getDataProvider(DefaultOutputHandler.ATTRIBUTES_KEY).get(element);
   }

   /** Group g holding a and b, image node i; edges of each kind; a table on g when asked. */
   static Diagram2D diagram(boolean withFactory) {
      Diagram2D d = new Diagram2D();
      // Creation order g, a, b, i is the node order that readsDiagramBack checks: n[0] is the
      // group, n[1] and n[2] its children, n[3] the image node.
      Connection g = d.createNode(), a = d.createNode(), b = d.createNode(), i = d.createNode();
      GroupNodeRealizer gr = new GroupNodeRealizer();
      gr.width = 200;
      gr.closed = true;
      d.setRealizer(g, gr);
      d.setParent(a, g);
      d.setParent(b, g);
      ShapeNodeRealizer ar = new ShapeNodeRealizer();
      ar.x = 20;
      // RGB (255, 204, 0) shows up in the XML as #FFCC00.
      ar.fillColor = new Color(255, 204, 0);
      ar.lineType = LineType.DASHED;
      ar.shapeType = "ellipse";
      NodeLabel la = new NodeLabel();
      la.text = "A";
      la.position = "c";
      la.font = new Font("Dialog", Font.BOLD, 12);
      la.alignment = Alignment.LEFT;
      ar.labels.add(la);
      d.setRealizer(a, ar);
      d.setRealizer(b, new GenericNodeRealizer());
      ImageNodeRealizer ir = new ImageNodeRealizer();
      // A 3 x 2 image is written as a base64 PNG data string; the read test checks that the width
      // 3 comes back.
      ir.image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
      d.setRealizer(i, ir);
      // This edge carries a bend at (70, 0), a standard target arrow, target port (0, -15) and
      // label "e". All four are checked after writing and after reading.
      PolyLineEdgeRealizer pr = new PolyLineEdgeRealizer();
      pr.bends.add(new Point2D.Double(70, 0));
      pr.targetArrow = ArrowType.STANDARD;
      pr.targetPort = new Point2D.Double(0, -15);
      EdgeLabel el = new EdgeLabel();
      el.text = "e";
      pr.labels.add(el);
      d.setRealizer(d.createEdge(a, b), pr);
      ArcEdgeRealizer arc = new ArcEdgeRealizer();
      arc.height = 5;
      d.setRealizer(d.createEdge(b, i), arc);
      d.setRealizer(d.createEdge(i, a), new SplineEdgeRealizer());
      d.setRealizer(d.createEdge(a, i), new BezierEdgeRealizer());
      if (withFactory) {
         // The table hangs on the group node g and needs the ElementFactory installed on the
         // diagram.
         TableModel t = ElementFactory.install(d).createTable(g);
         t.addColumn(120);
         t.addColumn(80);
         t.addRow(50);
         NodeLabel lane = new NodeLabel(), row = new NodeLabel();
         // The lane label points at the second column (width 80), which the written XML names
         // column_0. The first column (width 120) is written as column_1.
         lane.tableElement = t.columns.get(1);
         row.tableElement = t.rows.get(0);
         gr.labels.add(lane);
         gr.labels.add(row);
      }
      Map m = new HashMap();
      // Only node a gets an attribute, an Integer, so the XML records its Java type.
      m.put(a, Collections.singletonMap("weight", Integer.valueOf(3)));
      d.addDataProvider(DefaultOutputHandler.ATTRIBUTES_KEY, of(m));
      return d;
   }

   @Test
   public void writesDiagram() throws Exception {
      String xml = write(new GraphMLIOHandler(), diagram(true));
      for (String s : new String[] {"for=\"node\"", "\"nodegraphics\"", "\"edgegraphics\"",
            "\"portgraphics\"", "<y:GroupNode>", "<y:State closed=\"true\"", "<graph id=\"n0:\"",
            "<y:ShapeNode><y:Geometry x=\"20.0\" y=\"0.0\" width=\"30.0\" height=\"30.0\"",
            "<y:Fill color=\"#FFCC00\"", "<y:Border type=\"dashed\"", "font=\"Dialog-BOLD-12\"",
            "alignment=\"left\">A<y:LabelModel><y:Parameter position=\"c\"", "<y:Shape type=\"ellipse\"",
            "<y:GenericNode>", "<y:Image data=\"data:image/png;base64,", "<y:Point x=\"70.0\" y=\"0.0\"",
            "<y:Arrows target=\"standard\"", "<y:EdgeLabel>e<", "<y:Ports target=\"0.0,-15.0\"",
            "<y:Arc height=\"5.0\"", "<y:SplineEdge>", "<y:BezierEdge>",
            "<y:ColumnNodeLabelModelParameter id=\"column_0\"", "<y:RowNodeLabelModelParameter id=\"row_0\"",
            "<y:Column id=\"column_1\" width=\"120.0\"", "<y:Column id=\"column_0\" width=\"80.0\"",
            "<y:Attribute name=\"weight\" type=\"java.lang.Integer\" value=\"3\""}) {
         // The searched string doubles as the failure message, so a failure names the missing
         // fragment.
         assertTrue(s, xml.contains(s));
      }
      // Every node element comes before the first edge element.
      assertTrue(xml.indexOf("<edge ") > xml.lastIndexOf("<node "));
   }

   @Test
   public void readsDiagramBack() throws Exception {
      GraphMLIOHandler h = new GraphMLIOHandler();
      String xml = write(h, diagram(true));
      Diagram2D r = new Diagram2D();
      // The factory must be installed before reading for the table and its labels to be rebuilt;
      // diagramWithoutElementFactory covers the other case.
      ElementFactory.install(r);
      read(h, r, xml);
      Connection[] n = r.getNodeArray();
      assertEquals(4, n.length);
      assertEquals(4, r.edgeCount());
      assertSame(n[0], r.getParent(n[1]));
      assertSame(n[0], r.getParent(n[2]));
      assertNull(r.getParent(n[3]));
      TableModel t = ElementFactory.forGraph(r).getTable(n[0]);
      // The column written as column_1 comes back first in the list, with its width of 120.
      assertEquals(120.0, ((app.table.model.TableColumn) t.columns.get(0)).width, 0);
      List labels = r.getRealizer(n[0]).labels;
      assertSame(t.columns.get(1), ((Label) labels.get(0)).tableElement);
      assertSame(t.rows.get(0), ((Label) labels.get(1)).tableElement);
      assertTrue(((GroupNodeRealizer) r.getRealizer(n[0])).closed);
      ShapeNodeRealizer a = (ShapeNodeRealizer) r.getRealizer(n[1]);
      assertEquals(new Color(255, 204, 0), a.fillColor);
      assertEquals(LineType.DASHED, a.lineType);
      Label la = (Label) a.labels.get(0);
      assertEquals("c", la.position);
      assertEquals(new Font("Dialog", Font.BOLD, 12), la.font);
      assertEquals(Alignment.LEFT, la.alignment);
      assertTrue(r.getRealizer(n[2]) instanceof GenericNodeRealizer);
      assertEquals(3, ((ImageNodeRealizer) r.getRealizer(n[3])).image.getWidth());
      assertEquals(Collections.singletonMap("weight", Integer.valueOf(3)), attributes(r, n[1]));
      NodeCursor[] e = new NodeCursor[4];
      int k = 0;
      // Edges are gathered in iteration order, which matches creation order: a->b, b->i, i->a,
      // a->i.
      for (app.graph.ConnectionIterator it = r.edges(); it.ok(); it.next()) {
         e[k++] = it.edge();
      }
      assertSame(n[1], e[0].source());
      PolyLineEdgeRealizer p = (PolyLineEdgeRealizer) r.getRealizer(e[0]);
      assertEquals(Arrays.asList(new Point2D.Double(70, 0)), p.bends);
      assertEquals(new Point2D.Double(0, -15), p.targetPort);
      assertEquals(ArrowType.STANDARD, p.targetArrow);
      assertEquals("e", ((Label) p.labels.get(0)).text);
      assertEquals(5, ((ArcEdgeRealizer) r.getRealizer(e[1])).height, 0);
      // spline and bezier have no deserializer: they keep the builder's default kind
      assertEquals(PolyLineEdgeRealizer.class, r.getRealizer(e[2]).getClass());
      assertEquals(PolyLineEdgeRealizer.class, r.getRealizer(e[3]).getClass());
   }

   @Test
   public void diagramWithoutElementFactory() throws Exception {
      GraphMLIOHandler h = new GraphMLIOHandler();
      // Without a table, no table element is written at all.
      assertFalse(write(h, diagram(false)).contains("Table"));
      // A table diagram is read into a Diagram2D with no factory. No factory is created, the group
      // keeps its width of 200, and the table labels come back without a table element.
      Diagram2D r = read(h, new Diagram2D(), write(h, diagram(true)));
      Connection g = r.getNodeArray()[0];
      assertNull(ElementFactory.forGraph(r));
      assertEquals(200, r.getRealizer(g).width, 0);
      assertNull(((Label) r.getRealizer(g).labels.get(0)).tableElement);
   }

   @Test
   public void plainGraph() throws Exception {
      GraphMLIOHandler h = new GraphMLIOHandler();
      Graph g = new Graph();
      Connection n0 = g.createNode(), n1 = g.createNode(), n2 = g.createNode();
      g.createEdge(n0, n1);
      g.createEdge(n1, n2);
      Map m = new HashMap();
      m.put(n0, Collections.singletonMap("label", "start"));
      // A graph-level attribute with a Dimension value; it has to round-trip as well.
      m.put(g, Collections.singletonMap("size", new java.awt.Dimension(4, 5)));
      g.addDataProvider(DefaultOutputHandler.ATTRIBUTES_KEY, of(m));
      String xml = write(h, g);
      // A plain graph gets the attribute key d1 for all elements, and neither a d2 key nor any
      // graphics key.
      assertTrue(xml.contains("<key id=\"d1\" for=\"all\""));
      assertFalse(xml.contains("d2") || xml.contains("graphics"));
      // Edges are numbered in creation order, so the second edge, n1->n2, is e1.
      assertTrue(xml.contains("<edge id=\"e1\" source=\"n1\" target=\"n2\""));
      Graph r = read(h, new Graph(), xml);
      assertEquals(3, r.nodeCount());
      assertEquals(2, r.edgeCount());
      assertEquals(m.get(n0), attributes(r, r.getNodeArray()[0]));
      // The graph's own attribute map is read back on the target graph, with the Dimension intact.
      assertEquals(m.get(g), attributes(r, r));
      // a diagram read into a plain graph: nested graphs are flattened, graphics ignored
      Graph flat = read(h, new Graph(), write(h, diagram(true)));
      assertEquals(4, flat.nodeCount());
      assertEquals(4, flat.edgeCount());
   }

   @Test
   public void addAndRemoveRealizerKinds() throws Exception {
      GraphMLIOHandler h = new GraphMLIOHandler();
      // The serializer writes ShapeNodeRealizer under the element name RoundNode; the deserializer
      // turns RoundNode back into a GroupNodeRealizer.
      RealizerSerializer rs = new RealizerSerializer("RoundNode", ShapeNodeRealizer.class) {};
      RealizerDeserializer rd = new RealizerDeserializer("RoundNode") {
         public Object createRealizer() {
            return new GroupNodeRealizer();
         }
      };
      Diagram2D d = new Diagram2D();
      d.setRealizer(d.createNode(), new ShapeNodeRealizer());
      h.addSerializer(rs);
      String xml = write(h, d);
      assertTrue(xml.contains("<y:RoundNode>"));
      Diagram2D r = read(h, new Diagram2D(), xml);
      // Before a RoundNode deserializer is added, reading gives a ShapeNodeRealizer.
      assertEquals(ShapeNodeRealizer.class, r.getRealizer(r.getNodeArray()[0]).getClass());
      h.addDeserializer(rd);
      r = read(h, new Diagram2D(), xml);
      assertEquals(GroupNodeRealizer.class, r.getRealizer(r.getNodeArray()[0]).getClass());
      // Removing both registrations brings back the plain ShapeNode element on writing.
      h.removeSerializer(rs);
      h.removeDeserializer(rd);
      xml = write(h, d);
      assertTrue(xml.contains("<y:ShapeNode>") && !xml.contains("RoundNode"));
      try {
         // A null serializer is rejected; only the deserializer's message text is checked below.
         h.addSerializer(null);
         fail();
      } catch (IllegalArgumentException expected) {
      }
      try {
         h.addDeserializer(null);
         fail();
      } catch (IllegalArgumentException expected) {
         assertEquals("deserializer may not be null", expected.getMessage());
      }
   }

   @Test
   public void writesPostProcessors() throws Exception {
      GraphMLIOHandler h = new GraphMLIOHandler();
      Graph g = new Graph();
      g.createNode();
      ProcessingModule m = new ProcessingModule();
      OptionHandler o = new OptionHandler("Layout");
      o.set("spacing", Integer.valueOf(20));
      m.setOptionHandler(o);
      // A one-element array lets each write see a different provider answer without installing a
      // new provider.
      final Object[] value = {m};
      g.addDataProvider(PostProcessorSerializer.PROCESSORS_KEY, new DataProvider() {
         public Object get(Object k) {
            return value[0];
         }
      });
      String xml = write(h, g);
      // The processor data gets key d0, scoped to the graph.
      assertTrue(xml.contains("<key id=\"d0\" for=\"graph\""));
      assertTrue(xml.contains("<y:Postprocessors><y:Processor class=\"app.module.ProcessingModule\">"
         + "<y:Option name=\"spacing\" value=\"20\"></y:Option></y:Processor></y:Postprocessors>"));
      value[0] = Arrays.asList(m, new ProcessingModule() {});
      xml = write(h, g);
      // Two modules give two Processor elements, so splitting on the tag gives three parts.
      assertEquals(3, xml.split("<y:Processor ").length);
      // The anonymous subclass is written under its binary name, which contains '$'.
      assertTrue(xml.contains("class=\"graphml.io.handlers.GraphMLIOHandlerTest$"));
      // A value that is neither a module nor a list of modules makes writing fail with
      // GraphMLWriteException.
      value[0] = "not a module";
      try {
         write(h, g);
         fail();
      } catch (GraphMLWriteException expected) {
      }
   }
}
