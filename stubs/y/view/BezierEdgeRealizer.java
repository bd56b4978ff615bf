/*
 * Stand-in for the yFiles Bezier edge realizer (a commercial library no registry serves). Drawing is
 * not rebuilt, so it keeps no geometry: the class alone says how the edge is drawn.
 */
package y.view;

public class BezierEdgeRealizer extends EdgeRealizer {
}
