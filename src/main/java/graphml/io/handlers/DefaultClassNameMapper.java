/*
 * Maps class names to themselves, or through a chained mapper when one is given.
 */
package graphml.io.handlers;

import graphml.io.ClassNameMapper;

class DefaultClassNameMapper implements ClassNameMapper
{
   private final ClassNameMapper next;

   DefaultClassNameMapper(ClassNameMapper next) {
      this.next = next;
   }

   public String mapClassName(String className, Object context) {
      return next == null ? className : next.mapClassName(className, context);
   }
}
