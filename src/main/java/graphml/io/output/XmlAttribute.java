/*
 * One extra attribute for a key element: name, namespace (unused, may be null) and value.
 */
package graphml.io.output;

public class XmlAttribute
{
   public final String name;
   public final String ns;
   public final String value;

   public XmlAttribute(String name, String ns, String value) {
      this.name = name;
      this.ns = ns;
      this.value = value;
   }
}
