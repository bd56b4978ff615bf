/*
 * Stand-in for the yFiles shape node realizer (a commercial library no registry serves).
 */
package y.view;

public class ShapeNodeRealizer extends NodeRealizer {
}
