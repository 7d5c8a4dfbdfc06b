/*
 * Output handler for one value per element of its scope: writes its key with the extra options of
 * a subclass, and a data element around writeValue for every element whose value (from the
 * subclass's value hook) is not null and not the default.
 */
package graphml.io.output;

import graphml.io.KeyScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ObjectSerializer implements OutputHandler
{
   private Object defaultValue;
   private boolean hasDefaultValue;
   private KeyScope scope = KeyScope.ALL;

   public void setDefaultValue(Object value) {
      defaultValue = value;
   }

   public void setHasDefaultValue(boolean has) {
      hasDefaultValue = has;
   }

   public void setScope(KeyScope scope) {
      this.scope = scope;
   }

   public abstract SerializationType getSerializationType();

   /** Extra key attributes (XmlAttribute); a new list on every call, so subclasses may add. */
   public Collection getOptions() {
      return new ArrayList();
   }

   /** The value to write for the element, or null for none. */
   protected abstract Object readPostProcessors(WriteContext context, Object element);

   protected abstract void writeValue(WriteContext context, Object value);

   public void writeKey(WriteContext context, String id) {
      XmlWriter w = context.getWriter();
      w.writeStartElement("key", XmlWriter.GRAPHML_NS)
       .writeAttribute("id", id)
       .writeAttribute("for", scope.toString());
      if (getSerializationType() != SerializationType.COMPLEX) {
         w.writeAttribute("attr.type", "string");
      }
      for (Iterator i = getOptions().iterator(); i.hasNext();) {
         XmlAttribute a = (XmlAttribute) i.next();
         w.writeAttribute(a.name, a.value);
      }
      w.writeEndElement();
   }

   public void writeData(WriteContext context, KeyScope scope, Object element, String id) {
      if (this.scope != KeyScope.ALL && this.scope != scope) {
         return;
      }
      Object value = readPostProcessors(context, element);
      if (value == null || (hasDefaultValue && value.equals(defaultValue))) {
         return;
      }
      XmlWriter w = context.getWriter();
      w.writeStartElement("data", XmlWriter.GRAPHML_NS).writeAttribute("key", id);
      writeValue(context, value);
      w.writeEndElement();
   }
}
