/*
 * One extra attribute for a key element: name and value (the namespace argument is not used).
 */
package graphml.io.output;

public class XmlAttribute
{
   public final String name;
   public final String value;

   public XmlAttribute(String name, String ns, String value) {
      this.name = name;
      this.value = value;
   }
}
