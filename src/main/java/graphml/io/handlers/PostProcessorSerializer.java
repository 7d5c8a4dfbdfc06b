/*
 * Writes a graph's collection of processing modules as one nested Postprocessors element, with a
 * Processor child per module that carries its class name and its options as Option children. The
 * constructor binds the key to graph scope with no default, writeValue produces the output and
 * asks getProcessorClassName for each class attribute, and readPostProcessors fetches the modules
 * from the graph's data provider.
 */
package graphml.io.handlers;

import app.graph.DataProvider;
import app.graph.Graph;
import app.module.ProcessingModule;
import app.options.OptionHandler;
import app.options.PropertiesWriter;
import graphml.io.ClassNameMapper;
import graphml.io.KeyScope;
import graphml.io.output.GraphMLWriteException;
import graphml.io.output.ObjectSerializer;
import graphml.io.output.SerializationType;
import graphml.io.output.WriteContext;
import graphml.io.output.XmlAttribute;
import graphml.io.output.XmlWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class PostProcessorSerializer extends ObjectSerializer
{
   
   /**
    * Data provider key under which the graph keeps its processing modules; readPostProcessors
    * looks it up on the graph being written.
    */
   public static final Object PROCESSORS_KEY;
   
   static {
      PROCESSORS_KEY = "yext.graphml.processor.PostProcessorOutputHandler#PROCESSORS_DPKEY";
   }
   
   public PostProcessorSerializer()
   {
      super.setDefaultValue(null);
      super.setHasDefaultValue(false);
      setScope(KeyScope.GRAPH);
   }
   
   @Override
   public SerializationType getSerializationType()
   {
      // Marks the value as structured, which writeValue fulfils with nested elements rather than a
      // single string.
      return SerializationType.COMPLEX;
   }
   
   public Collection getOptions()
   {
      Collection c = super.getOptions();
      c.add(new XmlAttribute("yfiles.type", null, "postprocessors"));
      return c;
   }
   
   public void writeStart(WriteContext context)
   {
   }
   
   protected void writeValue(WriteContext context, Object element)
   {
      XmlWriter writer = context.getWriter();
      // The element must be a Collection: an empty one still gives an empty Postprocessors
      // element, and entries that are not ProcessingModule instances are skipped without output.
      Collection input = (Collection)element;
      writer.writeStartElement("Postprocessors", "http://www.yworks.com/xml/graphml");
      for (Iterator i = input.iterator(); i.hasNext();) {
         Object object = i.next();
         if (!(object instanceof ProcessingModule))
         {
            continue;
         }
         ProcessingModule pp = (ProcessingModule)object;
         writer.writeStartElement("Processor", "http://www.yworks.com/xml/graphml");
         writer.writeAttribute("class", getProcessorClassName(pp, context));
         
         OptionHandler optionHandler = pp.getOptionHandler();
         if (optionHandler != null) {
            Properties props = new Properties();
            // Options are flattened into Properties, whose key order comes from its hash table, so
            // Option elements need not follow the handler's order.
            optionHandler.write(new PropertiesWriter(props));
            
            for (Iterator pi = props.keySet().iterator(); pi.hasNext();) {
               String key = (String)pi.next();
               String value = props.getProperty(key);
               // Cuts off the handler name plus one separator character: with name "Layout", key
               // "Layout.spacing" becomes "spacing". A key shorter than that prefix makes
               // substring throw.
               String localKey = key.substring(optionHandler.getName().length() + 1);
               writer.writeStartElement("Option", "http://www.yworks.com/xml/graphml")
               .writeAttribute("name", localKey)
               .writeAttribute("value", value)
               .writeEndElement();
            }
         }
         writer.writeEndElement();
      }
      writer.writeEndElement();
   }
   
   protected String getProcessorClassName(ProcessingModule processor, WriteContext context)
   {
      // Uses the runtime class, so subclasses are written under their own names; a ClassNameMapper
      // found in the context lookup may rewrite it.
      String className = processor.getClass().getName();

      // use a registered class name mapper, if any
      ClassNameMapper mapper = (ClassNameMapper)context.lookup(ClassNameMapper.class);
      if (mapper != null) {
         return mapper.mapClassName(className, context);
      }

      return className;
   }
   
   protected Object readPostProcessors(WriteContext context, Object element) throws GraphMLWriteException
   {
      // skip deeper container levels
      if (context.getContainers().size() > 2) {
         return null;
      }
      Graph g = context.getGraph();
      DataProvider dataMap = g.getDataProvider(PROCESSORS_KEY);
      if (dataMap != null) {
         Object genericData = dataMap.get(g);
         // A single module is wrapped in a new list, a List is returned as is without copying,
         // null gives null, and any other type aborts writing.
         if (genericData instanceof ProcessingModule) {
            List moduleList = new ArrayList();
            moduleList.add(genericData);
            return moduleList;
         } else if (genericData instanceof List) {
            return genericData;
         } else {
            if (genericData == null) {
               return null;
            } else {
               throw new GraphMLWriteException(
                  "Value of PROCESSORS_DPKEY must be of type ProcessingModule or java.util.List");
            }
         }
      }
      return null;
   }
}
