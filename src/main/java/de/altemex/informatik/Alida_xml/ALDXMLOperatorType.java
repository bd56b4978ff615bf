package de.altemex.informatik.Alida_xml;

/**
 * XML bean interface describing ALDOperators in xml.
 * 
 */
public interface ALDXMLOperatorType 
  extends ALDXMLParametrizedType
{
    /**
     * Resolves its own handle in the same type system as the other interfaces, so beans from this
     * Factory are of the operator type and also satisfy ALDXMLParametrizedType. The handle must
     * match the schema; an exception thrown by the lookup surfaces when this interface is first
     * initialized.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ALDXMLOperatorType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s7C6082B67662FEB470D1C34DCD6950BA").resolveHandle("aldxmloperatortype8f08type");
    
    /**
     * Returns the operator's name as a string.
     * @return Operator's name.
     */
    java.lang.String getOpName();
    
    /**
     * Gets (as xml) the "opName" attribute
     * @return  XmlString of operator's name
     */
    org.apache.xmlbeans.XmlString xgetOpName();
    
    /**
     * Sets the "opName" attribute
     * @param opName  Operator's name to set
     */
    void setOpName(java.lang.String opName);
    
    /**
     * Sets (as xml) the "opName" attribute
     * @param opName  XmlString of operator's name to set
     */
    void xsetOpName(org.apache.xmlbeans.XmlString opName);
    
    /**
     * Factory class for the ALDXMLOperatorType.
     */
    public static final class Factory
    {
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLOperatorType newInstance() { 
            // The result depends on the current thread's context class loader. The cast throws
            // ClassCastException if that loader maps this type to a different interface.
            return (ALDXMLOperatorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Instantiate associated Java type.
         */
        public static ALDXMLOperatorType newInstance(org.apache.xmlbeans.XmlOptions options) { 
            // Null options means defaults, so this matches newInstance() when options is null.
            return (ALDXMLOperatorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLOperatorType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException { 
            // Parses the text as this operator type; malformed input is reported as XmlException.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ALDXMLOperatorType.type, null); 
        }   
        
        /**
         * Parse an XML document in the form of a String.
         */
        public static ALDXMLOperatorType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLOperatorType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Reading the file can also fail with IOException, separate from XmlException for
            // content that does not parse.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a File.
         */
        public static ALDXMLOperatorType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLOperatorType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // The loader fetches the URL itself, so access failures come back as IOException.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a URL.
         */
        public static ALDXMLOperatorType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, ALDXMLOperatorType.type, options); 
        }
                
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLOperatorType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Bytes in: the document's own declaration settles the character encoding.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of an InputStream.
         */
        public static ALDXMLOperatorType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLOperatorType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            // Characters in: the Reader has already decoded them, so an encoding named in the
            // document has no effect.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Parse an XML document in the form of a Reader.
         */
        public static ALDXMLOperatorType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLOperatorType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException { 
            // Declares XmlException only, with no IOException, unlike the file, URL and stream
            // forms.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ALDXMLOperatorType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLStreamReader.
         */
        public static ALDXMLOperatorType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLOperatorType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException { 
            // Takes an existing DOM node, so there is no text parsing and no IOException.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ALDXMLOperatorType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of a Node.
         */
        public static ALDXMLOperatorType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLOperatorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            // The library's own stream API; its read errors arrive as XMLStreamException.
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ALDXMLOperatorType.type, null); 
        }
                
        /**
         * Parse an XML document in the form of an XMLInputStream.
         */
        public static ALDXMLOperatorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            return (ALDXMLOperatorType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Validation runs as the returned stream is read; read from it in place of xis.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ALDXMLOperatorType.type, null); 
        }
        
        /**
         * Validate an XMLInputStream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ALDXMLOperatorType.type, options); 
        }
        
        /**
         * Private so the factory holds only static methods and is never instantiated.
         */
        private Factory() { }
    }
}
