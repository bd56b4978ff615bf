/*
 * Builds a single schema type system when the class initializes and publishes it as a constant:
 * the loader reflectively constructs the XMLBeans implementation class and passes this holder
 * class to its constructor.
 */
package schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{

    /**
     * Set once during static initialization, so a loading failure surfaces as an initializer error
     * on first use.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private TypeSystemHolder()
    { }

    // Loads the schema type system reflectively through this class's loader.
    private static final SchemaTypeSystem loadTypeSystem()
    {
      try
      {
          // The implementation class is resolved and initialized through the holder's class
          // loader.
          Class classLoaderImpl = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
          // Needs a public constructor taking one Class; if it is absent, the general handler
          // below catches the error.
          Constructor constructor = classLoaderImpl.getConstructor(new Class[] { classClass == null ? (classClass = classForName("java.lang.Class")) : classClass });
          SchemaTypeSystem result = (SchemaTypeSystem)constructor.newInstance(new Object[] { typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA.TypeSystemHolder")) : typeSystemHolderClass });
          return result;
      }
      catch(ClassNotFoundException cnfe)
      {
          throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cnfe);
      }
      catch(Exception ie)
      {
          throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + ie.toString() + "): is the version of xbean.jar correct?", ie);
      }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * as its cause.
     */
    static Class classForName(String className)
    {
      try
      {
          return Class.forName(className);
      }
      catch(ClassNotFoundException cnfe)
      {
          throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
      }
    }

    /**
     * Cached Class objects, filled on first lookup and then reused.
     */
    static Class typeSystemHolderClass;
    static Class classClass;
}
