/*
 * Base of the GraphML handlers: keeps the serializers and deserializers registered with it and
 * builds a writer or a parser per call, running the configuration hooks in a fixed order before
 * the document is written or parsed. Subclasses add handlers, lookups and settings in the hooks.
 */
package graphml.io;

import app.graph.Graph;
import graphml.io.input.Deserializer;
import graphml.io.input.GraphBuilder;
import graphml.io.input.GraphMLParser;
import graphml.io.output.GraphMLWriter;
import graphml.io.output.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseIOHandler
{
   /**
    * Serializers are kept in registration order and copied into every new writer by
    * configureWriter; a duplicate registration is kept and added twice.
    */
   private final List serializers = new ArrayList();
   private final List deserializers = new ArrayList();

   protected void registerSerializer(Serializer serializer) {
      serializers.add(serializer);
   }

   protected void registerDeserializer(Deserializer deserializer) {
      deserializers.add(deserializer);
   }

   /**
    * A new writer is built on each call. The registered serializers go in first, then the
    * settings, handlers, writers and entries hooks run in that fixed order, and only then is the
    * stream written. An override of configureWriter that skips super loses the registered
    * serializers.
    */
   public void write(Graph graph, OutputStream out) throws IOException {
      GraphMLWriter writer = new GraphMLWriter(graph);
      configureWriter(graph, writer);
      writeSettings(graph, writer);
      addWriterHandlers(graph, writer);
      addWriters(graph, writer);
      registerEntries(graph, writer);
      writer.write(out);
   }

   /**
    * Each read gets a new parser. The deserializers go in first, then the settings, readers,
    * handlers and post-handlers hooks run. The builder is set last, just before parsing, so every
    * hook has already run when it is chosen.
    */
   public void read(Graph graph, InputStream in) throws IOException {
      GraphMLParser reader = new GraphMLParser(graph);
      configureReader(graph, reader);
      readSettings(graph, reader);
      addReaders(graph, reader);
      registerHandlers(graph, reader);
      registerPostHandlers(graph, reader);
      reader.setBuilder(createSerializerFor(reader, graph));
      reader.parse(in);
   }

   protected void configureWriter(Graph graph, GraphMLWriter writer) {
      for (Iterator i = serializers.iterator(); i.hasNext();) {
         writer.addSerializer((Serializer) i.next());
      }
   }

   /**
    * Empty hooks: subclasses override them to add settings, lookups and handlers. Their only rule
    * is the call order that write and read fix.
    */
   protected void writeSettings(Graph graph, GraphMLWriter writer) {
   }

   protected void addWriterHandlers(Graph graph, GraphMLWriter writer) {
   }

   protected void addWriters(Graph graph, GraphMLWriter writer) {
   }

   protected void registerEntries(Graph graph, GraphMLWriter writer) {
   }

   protected void configureReader(Graph graph, GraphMLParser reader) {
      for (Iterator i = deserializers.iterator(); i.hasNext();) {
         reader.addDeserializer((Deserializer) i.next());
      }
   }

   protected void readSettings(Graph graph, GraphMLParser reader) {
   }

   protected void addReaders(Graph graph, GraphMLParser reader) {
   }

   protected void registerHandlers(Graph graph, GraphMLParser reader) {
   }

   protected void registerPostHandlers(Graph graph, GraphMLParser reader) {
   }

   /**
    * Despite its name, this returns the builder for parsing. A new one is made for each read. The
    * parser and graph are unused here and are left for overrides.
    */
   protected GraphBuilder createSerializerFor(GraphMLParser reader, Graph graph) {
      return new GraphBuilder();
   }
}
