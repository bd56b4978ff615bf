/*
 * Looks up a class by name and turns a missing class into an unchecked error.
 */
package de.altemex.informatik.Alida_xml;

/**
 * Helper for loading class literals by name.
 */
class ClassLiteralLoader
{
    static Class ALDXMLOperatorTypeClass;
    
    static Class loadClass ( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            // The checked exception becomes the cause, so callers need no throws clause but keep
            // its trace.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
