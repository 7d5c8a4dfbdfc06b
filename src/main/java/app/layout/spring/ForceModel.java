/*
 * A force acting on a single SpringNode: computeForce writes the force into out and returns it.
 */
package app.layout.spring;

interface ForceModel {
  Point3 computeForce(SpringNode node, SpringContext ctx, MutablePoint3 out);
}
