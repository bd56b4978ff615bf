package de.altemex.informatik.Alida_xml;

/**
 * Base xml bean interface describing ALDObjects in xml.
 */
public interface ALDXMLObjectType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Uses the same type-system name as the key-value pair and operator interfaces, so all three
     * resolve from one type system. Only the handle differs; it must stay in step with the schema,
     * since every Factory method below relies on it. An exception thrown during the lookup
     * surfaces when this interface is first initialized.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ALDXMLObjectType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA").resolveHandle("aldxmlobjecttype8bcdtype");
    
    /**
     * Returns the class name of the object as string.
     * @return Class name as string.
     */
    java.lang.String getClassName();
    
    /**
     * Gets (as xml) the "className" attribute
     * @return XmlString of string class name
     */
    org.apache.xmlbeans.XmlString xgetClassName();
    
    /**
     * Sets the "className" attribute
     * @param className  String class name to set
     */
    void setClassName(java.lang.String className);
    
    /**
     * Sets (as xml) the "className" attribute
     * @param className  XmlString of class name to set
     */
    void xsetClassName(org.apache.xmlbeans.XmlString className);
    
    /** 
     * Factory class for the ALDXMLObjectType.
     */
    public static final class Factory
    {
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLObjectType newInstance() { 
            // The key-value pair's value is of this type. The cast fails with ClassCastException
            // if the thread's context class loader maps this type to another interface.
            return (ALDXMLObjectType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ALDXMLObjectType.type, null); 
        }
        
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLObjectType newInstance(org.apache.xmlbeans.XmlOptions options) { 
            // Null options means library defaults, so this behaves like newInstance() when options
            // is null.
            return (ALDXMLObjectType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLObjectType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException { 
            // Parses the content as this base type. Bad XML is reported as XmlException rather
            // than as a null result.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ALDXMLObjectType.type, null); 
        }   
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLObjectType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLObjectType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Reading the file can fail with IOException, apart from XmlException for content that
            // does not parse.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ALDXMLObjectType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLObjectType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLObjectType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // The URL is opened and read by the loader, so failures to reach it come back as
            // IOException.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ALDXMLObjectType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLObjectType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ALDXMLObjectType.type, options); 
        }
                
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLObjectType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Byte input: the encoding is taken from the document itself.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ALDXMLObjectType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLObjectType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLObjectType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Character input: the Reader has already decoded the text, so an encoding declared in
            // the XML cannot change it.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ALDXMLObjectType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLObjectType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLObjectType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException { 
            // This form declares XmlException only; no IOException is declared.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ALDXMLObjectType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLObjectType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLObjectType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException { 
            // Starts from an existing DOM node, so no text parsing or IOException is involved.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ALDXMLObjectType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLObjectType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLObjectType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            // Uses the library's own XMLInputStream API, whose read errors are XMLStreamException,
            // not the javax.xml.stream kind.
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ALDXMLObjectType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLObjectType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            return (ALDXMLObjectType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Validation happens while the returned stream is read, so callers read from it in
            // place of xis.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ALDXMLObjectType.type, null); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            // As the one-argument form, with options applied to the validation.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ALDXMLObjectType.type, options); 
        }
        
        /**
         * Private so the factory is never instantiated; every member is static.
         */
        private Factory() { }
    }
}
