/*
 * Stand-in for the yFiles edge realizer serializer type (a commercial library no registry
 * serves). The edge realizer stand-ins keep no geometry, so the element named getName() alone
 * stands for a realizer of getRealizerClass().
 */
package y.io;

public abstract class EdgeRealizerSerializer {

  public abstract String getName();

  public abstract Class getRealizerClass();
}
