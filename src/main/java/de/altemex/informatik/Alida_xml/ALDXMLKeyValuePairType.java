package de.altemex.informatik.Alida_xml;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * XML Bean interface describing a key-value pair.
 * <p>
 * Each pair consists of a string key and a value of type
 * {@link ALDXMLObjectType}.
 */
public interface ALDXMLKeyValuePairType extends XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, by looking up the named type system
     * through this interface's own class loader. Every Factory method below passes this handle to
     * the loader, so the string and handle must match the schema classes on the class path. An
     * exception thrown by the lookup surfaces as an error initializing this interface, not at a
     * later factory call.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(ALDXMLKeyValuePairType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA").resolveHandle("aldxmlkeyvaluepairtype55e0type");
    
    /**
     * Returns the key of the key-value pair.
     * 
     * @return Key of the key-value pair.
     */
    public java.lang.String getKey();
    
    /**
     * Gets (as xml) the "key" element
     */
    public org.apache.xmlbeans.XmlString xgetKey();
    
    /**
     * Sets the "key" element
     */
    public void setKey(java.lang.String key);
    
    /**
     * Sets (as xml) the "key" element
     */
    public void xsetKey(org.apache.xmlbeans.XmlString key);
    
    /**
     * Returns the xml bean for the value.
     * 
     * @return XML Bean type containing the value of the key-value pair.
     */
    public ALDXMLObjectType getValue();
    
    /**
     * Sets the "value" element
     */
    public void setValue(ALDXMLObjectType value);
    
    /**
     * Appends and returns a new empty value as the last "value" element
     */
    public ALDXMLObjectType addNewValue();
    
    /**
     * Factory class for this type.
     * <p> 
     * This class is used to instantiate new types.
     * 
     */
    public static final class Factory
    {
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLKeyValuePairType newInstance() { 
            // getContextTypeLoader follows the current thread's context class loader, so what it
            // can see decides which schema types are available. The cast holds only while that
            // loader maps this type to this interface; otherwise it throws ClassCastException.
            return (ALDXMLKeyValuePairType) 
                XmlBeans.getContextTypeLoader().newInstance(
                    ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLKeyValuePairType newInstance(XmlOptions options) { 
            // Null options, as in the no-argument form, means library defaults, so passing null
            // here behaves the same as calling newInstance().
            return (ALDXMLKeyValuePairType) 
                XmlBeans.getContextTypeLoader().newInstance(
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLKeyValuePairType parse(java.lang.String xmlAsString) 
            throws XmlException { 
            // The type argument tells the loader which schema type to read the content as.
            // Malformed input is reported as XmlException, not as a null result.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, 
                    ALDXMLKeyValuePairType.type, null); 
        }   
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLKeyValuePairType parse(
            java.lang.String xmlAsString, XmlOptions options) 
                throws XmlException 
        { 
            // Options let a caller tune loading for a single call; null falls back to defaults, as
            // in the one-argument form.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.File file) throws XmlException, IOException 
        { 
            // Besides XmlException for bad content, reading the file itself can fail with
            // IOException.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    file, 
                    ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.File file, XmlOptions options) 
                throws XmlException, IOException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    file, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLKeyValuePairType parse(
            java.net.URL u) throws XmlException, IOException 
        { 
            // The loader opens and reads the URL itself, so access or network failures come back
            // as IOException.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    u, 
                    ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLKeyValuePairType parse(
            java.net.URL u, XmlOptions options) 
                throws XmlException, IOException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    u, 
                    ALDXMLKeyValuePairType.type, options); 
        }
                
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.InputStream is) throws XmlException, IOException 
        { 
            // A byte stream, so the character encoding is worked out from the document rather than
            // given by the caller.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    is, 
                    ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.InputStream is, XmlOptions options) 
                throws XmlException, IOException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    is, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.Reader r) throws XmlException, IOException 
        { 
            // Character input: decoding is already done by the Reader, so an encoding in the XML
            // declaration cannot change it.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    r, 
                    ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLKeyValuePairType parse(
            java.io.Reader r, XmlOptions options) 
                throws XmlException, IOException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    r, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLKeyValuePairType parse(
            javax.xml.stream.XMLStreamReader sr) throws XmlException 
        { 
            // This form declares only XmlException, with no IOException, unlike the file, URL and
            // stream forms.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    sr, 
                    ALDXMLKeyValuePairType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLKeyValuePairType parse(
            javax.xml.stream.XMLStreamReader sr, XmlOptions options) 
                throws XmlException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    sr, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLKeyValuePairType parse(org.w3c.dom.Node node) 
            throws XmlException 
        { 
            // Works on an already-built DOM, so no text parsing happens and no IOException is
            // declared.
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    node, ALDXMLKeyValuePairType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLKeyValuePairType parse(
            org.w3c.dom.Node node, XmlOptions options) 
                throws XmlException 
        { 
            return (ALDXMLKeyValuePairType)          
                XmlBeans.getContextTypeLoader().parse(
                    node, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLKeyValuePairType parse(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis) 
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
        {
            // XMLInputStream belongs to the library's own stream API, separate from
            // javax.xml.stream, and its read errors arrive as XMLStreamException.
            return (ALDXMLKeyValuePairType)              
                XmlBeans.getContextTypeLoader().parse(
                    xis, ALDXMLKeyValuePairType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLKeyValuePairType parse(
            org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) 
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
        { 
            return (ALDXMLKeyValuePairType)  
                XmlBeans.getContextTypeLoader().parse(
                    xis, 
                    ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream 
            newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                   throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
        {
            // Checks the events against this type as the returned stream is read; the caller reads
            // the returned stream in place of xis.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
                xis, ALDXMLKeyValuePairType.type, null); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream 
            newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, 
                XmlOptions options) 
                   throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
        { 
            // Same as the one-argument form, with options applied to the validation.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
                xis, ALDXMLKeyValuePairType.type, options); 
        }
        
        /**
         * Constructor; we make this private.
         */
        private Factory() { } 
    }
}
