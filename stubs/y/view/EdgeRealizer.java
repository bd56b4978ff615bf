/*
 * Stand-in for the yFiles edge realizer (a commercial library no registry serves). Drawing is not
 * rebuilt, so it keeps no geometry.
 */
package y.view;

public class EdgeRealizer {
}
