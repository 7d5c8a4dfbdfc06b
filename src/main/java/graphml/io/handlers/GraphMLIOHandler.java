/*
 * Configures GraphML reading and writing for graphs by adding element handlers, value handlers,
 * lookups, listeners and settings on top of BaseIOHandler's hooks. The constructor fills the
 * handler's own realizer serializer lists and registers matching serializer and deserializer sets,
 * while the configure and register hooks run per reader or writer and add extra handlers only when
 * the graph is a Diagram2D. Realizer lists are kept newest first and handed out through static
 * package accessors to the handlers built with this instance.
 */
package graphml.io.handlers;

import app.graph.Graph;
import app.table.Diagram2D;
import app.table.EdgeAttributesCodec;
import app.table.GraphAttributesCodec;
import app.table.NodeAttributesCodec;
import app.table.factory.ElementFactory;
import app.table.model.TableModelDeserializer;
import app.table.model.TableModelSerializer;
import graphml.io.BaseIOHandler;
import graphml.io.ClassNameMapper;
import graphml.io.input.GraphBuilder;
import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;
import graphml.io.output.GraphElementSerializer;
import graphml.io.output.GraphMLWriter;
import graphml.io.output.IdProvider;
import graphml.io.output.OutputHandler;

import java.util.LinkedList;
import java.util.List;

public class GraphMLIOHandler extends BaseIOHandler
{
   
   /**
    * Field initializers run after super() returns and before the constructor body, so both lists
    * exist when registerBaseSerializers calls addSerializer and addDeserializer.
    */
   private List serializers = new LinkedList();
   private List deserializers = new LinkedList();
   
   protected void configureWriter(Graph diagram, GraphMLWriter writer) {
      super.configureWriter(diagram, writer);
      
      // A null result, for anything but a Diagram2D with an element factory, leaves no
      // GraphElementSerializer lookup set.
      GraphElementSerializer extensionWriter = createGraphElementSerializer(diagram, writer);
      if(extensionWriter != null) {
         writer.setLookup(GraphElementSerializer.class, extensionWriter);
      }
      
      // Both lookups are set on every writer, whatever the graph type, after the base
      // configuration has run.
      writer.setLookup(WriteExtension.class, new DefaultWriteExtension(null));
      writer.setLookup(ClassNameMapper.class, new DefaultClassNameMapper(null));
   }
   
   protected GraphElementSerializer createGraphElementSerializer(Graph graph, GraphMLWriter writer)
   {
      // A Diagram2D without an element factory gets null here, whereas createSerializerFor still
      // gives it a Graph2DBuilder.
      if (graph instanceof Diagram2D) {
         ElementFactory efactory = ElementFactory.forGraph(graph);
         if (efactory != null) {
            return new TableElementSerializer(efactory, graph);
         }
      }
      return null;
   }
   
   public GraphMLIOHandler()
   {
      super();
      // Realizer lists are filled first, then the codec registrations; subclasses overriding
      // registerBaseSerializers are called before their own constructor body runs.
      registerBaseSerializers();
      registerDefaultWriters();
      registerDefaultReaders();
   }
   
   protected void configureReader(Graph diagram, GraphMLParser reader) {
      super.configureReader(diagram, reader);
      
      // The edge, node, group and legacy handlers apply only to Diagram2D graphs; the label
      // handler is added for every graph and always last.
      if (diagram instanceof Diagram2D) {
         reader.addInputHandler(createEdgeHandler());
         reader.addInputHandler(createNodeHandler());
         reader.addInputHandler(createGroupHandler());
         reader.addInputHandler(createLegacyHandler());
      }
         
      reader.addInputHandler(createLabelHandler());
   }

   protected InputHandler createLegacyHandler() {
      return new LegacyInputHandler(this);
   }
   
   protected InputHandler createEdgeHandler() {
      return new EdgeInputHandler(this);
   }

   protected InputHandler createNodeHandler() {
      return new NodeInputHandler(this);
   }

   protected InputHandler createGroupHandler() {
      return new GroupInputHandler(this);
   }
   
   protected InputHandler createLabelHandler() {
      return new LabelInputHandler(this);
   }
   
   protected void addWriterHandlers(Graph diagram, GraphMLWriter writer) {
      super.addWriterHandlers(diagram, writer);
      
      // Node, edge and port handlers only for Diagram2D; the post-processor and default handlers
      // are added for every graph, the default one always last.
      if (diagram instanceof Diagram2D) {
         writer.addOutputHandler(createNodeSerializer());
         writer.addOutputHandler(createEdgeSerializer());
         writer.addOutputHandler(createPortHandler());
      }
      
      writer.addOutputHandler(new PostProcessorSerializer());
      writer.addOutputHandler(createDefaultSerializer());
   }

   protected OutputHandler createDefaultSerializer() {
      return new DefaultOutputHandler(this);
   }

   protected OutputHandler createPortHandler() {
      return new PortOutputHandler(this);
   }

   protected OutputHandler createEdgeSerializer() {
      return new EdgeOutputHandler(this);
   }

   protected OutputHandler createNodeSerializer() {
      return new NodeOutputHandler(this);
   }
   
   protected void addWriters(Graph diagram, GraphMLWriter writer) {
      super.addWriters(diagram, writer);
      // Keep this list in step with addReaders, which registers a fresh instance of each of the
      // same eleven value handlers for parsing.
      writer.addSerializationHandler(new ColorHandler());
      writer.addSerializationHandler(new FontHandler());
      writer.addSerializationHandler(new InsetsHandler());
      writer.addSerializationHandler(new LineTypeHandler());
      writer.addSerializationHandler(new ArrowTypeHandler());
      writer.addSerializationHandler(new PointHandler());
      writer.addSerializationHandler(new DimensionHandler());
      writer.addSerializationHandler(new RectangleHandler());
      writer.addSerializationHandler(new StrokeHandler());
      writer.addSerializationHandler(new AlignmentHandler());
      writer.addSerializationHandler(new ImageHandler());
   }
   
   protected void addReaders(Graph diagram, GraphMLParser reader) {
      super.addReaders(diagram, reader);
      reader.addDeserializationHandler(new ColorHandler());
      reader.addDeserializationHandler(new FontHandler());
      reader.addDeserializationHandler(new InsetsHandler());
      reader.addDeserializationHandler(new LineTypeHandler());
      reader.addDeserializationHandler(new ArrowTypeHandler());
      reader.addDeserializationHandler(new PointHandler());
      reader.addDeserializationHandler(new DimensionHandler());
      reader.addDeserializationHandler(new RectangleHandler());
      reader.addDeserializationHandler(new StrokeHandler());
      reader.addDeserializationHandler(new AlignmentHandler());
      reader.addDeserializationHandler(new ImageHandler());
   }
   
   private void registerDefaultReaders() {
      // The attribute codecs are registered in both directions, here and in
      // registerDefaultWriters; the order of the two methods mirrors each other.
      super.registerDeserializer(new GraphAttributesCodec());
      super.registerDeserializer(new GeometryDeserializer());
      super.registerDeserializer(new FillDeserializer());
      super.registerDeserializer(new BorderDeserializer());
      super.registerDeserializer(new PathDeserializer());
      super.registerDeserializer(new ArrowsDeserializer());
      super.registerDeserializer(new LabelModelDeserializer());
      super.registerDeserializer(new StyleDeserializer());
      super.registerDeserializer(new TableModelDeserializer());
      super.registerDeserializer(new NodeAttributesCodec());
      super.registerDeserializer(new EdgeAttributesCodec());
      super.registerDeserializer(new NodeRealizerDeserializer(this));
      super.registerDeserializer(new EdgeRealizerDeserializer(this));
      super.registerDeserializer(new NodeLabelDeserializer(this));
      super.registerDeserializer(new EdgeLabelDeserializer(this));
   }


   private void registerDefaultWriters() {
      // Each call creates new instances, so the writer side never shares an object with the reader
      // side registered in registerDefaultReaders.
      super.registerSerializer(new GraphAttributesCodec());
      super.registerSerializer(new GeometrySerializer());
      super.registerSerializer(new FillSerializer());
      super.registerSerializer(new BorderSerializer());
      super.registerSerializer(new PathSerializer());
      super.registerSerializer(new ArrowsSerializer());
      super.registerSerializer(new LabelModelSerializer());
      super.registerSerializer(new StyleSerializer());
      super.registerSerializer(new TableModelSerializer());
      super.registerSerializer(new NodeAttributesCodec());
      super.registerSerializer(new EdgeAttributesCodec());
      super.registerSerializer(new NodeRealizerSerializer(this));
      super.registerSerializer(new EdgeRealizerSerializer(this));
      super.registerSerializer(new NodeLabelSerializer(this));
      super.registerSerializer(new EdgeLabelSerializer(this));
   }
   
   protected void registerHandlers(Graph diagram, GraphMLParser reader) {
      super.registerHandlers(diagram, reader);
      // Every parser gets fresh factories bound to this handler, plus the same kind of class name
      // mapper the writer receives in configureWriter.
      reader.setLookup(ResourceResolver.class, new DefaultResourceResolver(null));
      reader.setLookup(RealizerFactory.class, new DefaultRealizerFactory(this));
      reader.setLookup(LabelFactory.class, new DefaultLabelFactory(this));
      reader.setLookup(PortFactory.class, new DefaultPortFactory(this));
      reader.setLookup(GroupFactory.class, new DefaultGroupFactory(this));
      reader.setLookup(TableFactory.class, new DefaultTableFactory(this));
      reader.setLookup(ClassNameMapper.class, new DefaultClassNameMapper(null));
   }
   
   protected void registerEntries(Graph diagram, GraphMLWriter writer) {
      super.registerEntries(diagram, writer);
      // Registered per writer, so each write adds its own listener and id provider.
      writer.getWriteEvents().addListener(new GraphWriteListener(this));
      writer.setLookup(IdProvider.class, new DefaultIdProvider());
   }
   
   protected void registerPostHandlers(Graph diagram, GraphMLParser reader) {
      super.registerPostHandlers(diagram, reader);
      reader.getParseEvents().addParseListener(new GraphParseListener(this));
   }
   
   /**
    * Despite its name this returns a graph builder: a Diagram2D with an element factory gets a
    * TableGraphBuilder, one without gets a Graph2DBuilder, and any other graph falls back to the
    * base choice.
    */
   protected GraphBuilder createSerializerFor(GraphMLParser reader, Graph graph) {
      if (graph instanceof Diagram2D) {
         ElementFactory efactory = ElementFactory.forGraph(graph);
         if (efactory != null) {
            return new TableGraphBuilder();
         } else {
            return new Graph2DBuilder();
         }
      }
      return super.createSerializerFor(reader, graph);
   }
   
   protected void registerBaseSerializers() {
      // Because addSerializer inserts at the front, the list ends up as Bezier, Spline, Arc,
      // PolyLine, Group, Generic, Image, Shape.
      addSerializer(new ShapeNodeRealizerSerializer());
      addSerializer(new ImageNodeRealizerSerializer());
      addSerializer(new GenericNodeRealizerSerializer());
      addSerializer(new GroupNodeRealizerSerializer());
      addSerializer(new PolyLineEdgeRealizerSerializer());
      addSerializer(new ArcEdgeRealizerSerializer());
      addSerializer(new SplineEdgeRealizerSerializer());
      addSerializer(new BezierEdgeRealizerSerializer());

      // Six realizer kinds get a deserializer; spline and bezier edges are registered only for
      // writing.
      addDeserializer(new ShapeNodeRealizerDeserializer());
      addDeserializer(new ImageNodeRealizerDeserializer());
      addDeserializer(new GenericNodeRealizerDeserializer());
      addDeserializer(new GroupNodeRealizerDeserializer());
      addDeserializer(new PolyLineEdgeRealizerDeserializer());
      addDeserializer(new ArcEdgeRealizerDeserializer());
   }
   
   protected void writeSettings(Graph diagram, GraphMLWriter writer) {
      super.writeSettings(diagram, writer);
      // Writing sets one flag; readSettings sets three, all to Boolean.TRUE, after the base
      // settings are applied.
      writer.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", java.lang.Boolean.TRUE);
   }
   
   protected void readSettings(Graph diagram, GraphMLParser reader) {
      super.readSettings(diagram, reader);
      reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", java.lang.Boolean.TRUE);
      reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", java.lang.Boolean.TRUE);
      reader.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", java.lang.Boolean.TRUE);
   }

   /**
    * Adds the specified serializer to this handler.
    */
   public void addSerializer(RealizerSerializer serializer) {
      // Null is rejected; the same serializer may be added more than once and then appears that
      // many times.
      if (serializer == null) {
         throw new IllegalArgumentException("serializer may not be null");
      }
      // Insertion at index 0 keeps the list ordered most recently added first.
      serializers.add(0, serializer);
   }

   /**
    * Adds the specified deserializer to this handler.
    */
   public void addDeserializer(RealizerDeserializer deserializer) {
      if (deserializer == null) {
         throw new IllegalArgumentException("deserializer may not be null");
      }
      deserializers.add(0, deserializer);
   }
   
   public void removeSerializer(RealizerSerializer serializer) {
      // Removes only the first equal entry and does nothing if it is absent.
      serializers.remove(serializer);
   }

   public void removeDeserializer(RealizerDeserializer deserializer) {
      deserializers.remove(deserializer);
   }

   static List getSerializers(GraphMLIOHandler handler) {
      // Returns the live list, not a copy, so changes by the caller alter what this handler holds.
      return handler.serializers;
   }
   
   static List getDeserializers(GraphMLIOHandler handler) {
      return handler.deserializers;
   }
}
