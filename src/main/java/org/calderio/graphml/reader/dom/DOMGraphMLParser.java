/*
 * Reads a GraphML document into objects built by a pluggable GraphElementFactory, walking a DOM
 * tree built with JAXP. parse configures a DocumentBuilder, builds the Document and passes its
 * root element to parseGraphMLNode. That method first scans the key declarations to decide which
 * DOMInputHandlers apply to which kind of element, then sorts those handlers by precedence and
 * descends recursively through graph, node, edge, hyperedge, endpoint and port elements. Each
 * element method creates its object through the factory, reports its id to an optional IdAcceptor,
 * pushes the object on the shared parse context, runs the XMLAttributesParsers and lets
 * parseChildren interleave data handlers with nested elements. Node and port objects are cached in
 * maps, so forward references from edges and endpoints resolve to one shared object.
 */
package org.calderio.graphml.reader.dom;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Stack;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.calderio.graphml.reader.GraphElementFactory;
import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.reader.GraphMLParseErrorHandler;
import org.calderio.graphml.reader.GraphMLParseException;
import org.calderio.graphml.reader.IdAcceptor;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;

/**
 * Parser class that parses a GraphML file following the DOM parsing model.
 * 
 * <p>This class uses DOMInputHandlers to delegate the parsing of data associated
 * to keys to parsing handlers. DOMGraphMLParser calls instances 
 * of classes that implement the DOMInputHandler interface and sets up 
 * so-called parsing contexts <code>DOMGraphMLParseContext</code> for objects 
 * and classes. DOMInputHandlers can then use the parse context to get context
 * information during parsing.</p>
 * 
 * <p>The following example outlines how to set up the parsing process for a 
 * GraphML file.
 * <pre>
 * 	// create a parser instance
 * 	DOMGraphMLParser parser = new DOMGraphMLParser();
 * 
 * 	// set an IdAcceptor to associate ids with the read in elements
 * 	parser.setIdAcceptor(idAcceptor);
 * 
 * 	// register a GraphElementFactory for the parser that instantiates elements
 * 	// for the parsed items
 * 	parser.setGraphElementFactory(factory);
 * 
 * 	// register a parse error handler
 * 	// this handler listens to parsing errors
 * 	parser.setParseErrorHandler(errorHandler);
 * 
 * 	// register DOMInputHandlers for the data of the key tags
 * 	parser.addDOMInputHandler(domIH);
 * 
 * 	// start parsing by calling parser.parse()
 * 	Object result = parser.parse(input);
 * </pre>
 *   
 */
public class DOMGraphMLParser {

  // ---------------------------------------------------------------
  // Instance variables
  // ---------------------------------------------------------------

  private String className = "org.calderio.graphml.reader.dom.DOMGraphMLParser";
  /**
   * Creates every graph object; parse reports a fatal error when this is still null.
   */
  private GraphElementFactory elementFactory;
  /**
   * Passed to setValidating on the DocumentBuilderFactory at the start of each parse call; false
   * by default.
   */
  protected boolean validationEnabled = false;
  /**
   * Replaced by a fresh context at the start of every parseGraphMLNode call, then shared by all
   * element methods, attribute parsers and handlers during that call.
   */
  private DOMGraphMLParseContext parseContext;
  // some structures for the directed/undirected edge default
  private Stack directedStack = new Stack();
  // some structures for the port/node lookups
  private HashMap portMap = new HashMap();
  /**
   * Maps node id strings to the objects the factory created, so a node first referenced by an edge
   * or endpoint and declared later (or the reverse) yields one object. It is cleared before and
   * after each parseGraphMLNode call, so ids are shared across nested graphs of one document.
   * portMap above does the same for ports, keyed by name and container.
   */
  private HashMap nodeMap = new HashMap();
  // for every domInputHandler store the keys that it parses.
  private HashMap handlerKeys = new HashMap();
  /**
   * Handlers in insertion order; parseKeyNode offers every key declaration to each of them in this
   * order. handlerKeys above records, per accepting handler, the key ids that parseDataNodes later
   * iterates.
   */
  private List domInputHandlers = new LinkedList();
  /**
   * Called in list order on every element, right after its object has been pushed on the context.
   */
  private List attributeParsers = new ArrayList();
  // Lists to store handlers for every data tag and for processing in particular 
  // orders.
  private ArrayList[] handlersByType = new ArrayList[8];
  /**
   * The array index is the element type code assigned in parseKeyNode: 0 all, 1 node, 2 edge, 3
   * graph, 4 hyperedge, 5 endpoint, 6 port, 7 graphml. handlersByType holds the handlers accepted
   * for exactly that code. sortedHandlersByType holds, per code, those handlers merged with the
   * code-0 handlers and ordered by precedence; sortHandlers builds it once, after all keys are
   * read.
   */
  private ArrayList[] sortedHandlersByType = new ArrayList[8];
  /**
   * Shared across parse calls and exposed by getDocumentBuilderFactory; parse overwrites namespace
   * awareness, validation, the entity features and XInclude on it each time.
   */
  private DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

  // ---------------------------------------------------------------

  private HandlerProvider handlerProvider;
  /**
   * Turns error and fatal reports into a GraphMLParseException and ignores warnings.
   */
  private GraphMLParseErrorHandler errorHandler = new DefaultErrorHandler();
  /**
   * Namespace URI that child elements must carry to be processed; parseGraphMLNode overwrites it
   * with the namespace of the document's root element.
   */
  private String graphmlNamespace = "http://graphml.graphdrawing.org/xmlns";
  /**
   * Optional; when null, the ids of created elements are not reported anywhere.
   */
  private IdAcceptor idAcceptor;
  /**
   * These class-to-instance lookups and the name-to-value properties below are copied into each
   * new context by createParseContext. Entries added later reach handlers only from the next
   * parseGraphMLNode call on.
   */
  private Map contextLookups = new HashMap();
  private Map contextProperties = new HashMap();

  // ---------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------
  
  public interface HandlerProvider {
    /**
     * Called once per key declaration from parseKeyNode with the key's DOM node, its attributes
     * and its type code. Each returned handler must still accept the key through acceptKey to be
     * used; a null result adds nothing.
     */
    Collection getHandlersForKey(Node keyDeclaration, NamedNodeMap keyAttributes, int keyType, GraphMLParseContext context);
  }

  /**
   * Lookup key for portMap. A port is identified by its name together with the object it belongs
   * to, so two nodes may each have a port with the same name.
   */
  private static class PortKey {

    String name;
    Object container;

    public PortKey(String name, Object container) {
      this.name = name;
      this.container = container;
    }

    /**
     * Both fields must be non-null, since equals and hashCode call methods on them. The container
     * is compared first with equals, then the name.
     */
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if (obj != null && getClass() == obj.getClass()) {
        PortKey pk = (PortKey)obj;
        if (!container.equals(pk.container)) {
          return false;
        } else if (name.equals(pk.name)) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    }

    public int hashCode() {
      // Combines both hashes, so keys that are equal by equals always hash alike; for example, a
      // name hash of 2 and a container hash of 5 give 31*2+5 = 67.
      return 31 * name.hashCode() + container.hashCode();
    }
  }

  /**
   * Returns the <code>HandlerProvider</code> for this 
   * <code>DOMGraphMLParser</code>.
   * @return The <code>HandlerProvider</code> for this 
   * <code>DOMGraphMLParser</code> or <b>null</b>.
   * @see DOMGraphMLParser.setHandlerProvider
   */
  public DOMGraphMLParser.HandlerProvider getHandlerProvider() {
    // Null until setHandlerProvider is called; parseKeyNode skips the provider step while it is
    // null.
    return handlerProvider;
  }

  /**
   * Sets the HandlerProvider for this DOMGraphMLParser.
   * The <code>HandlerProvider</code> provides additional 
   * DOMInputHandlers that the parser could attach to 
   * data elements.
   * @param handlerProvider The handlerProvider to be used 
   * to get additional DOMInputHandlers for a data element.
   * @see HandlerProvider
   */
  public void setHandlerProvider(DOMGraphMLParser.HandlerProvider handlerProvider) {
    // Consulted in parseKeyNode after the registered handlers, for every key declaration of every
    // later parse.
    this.handlerProvider = handlerProvider;
  }

  /**
   * Change the parse error handler for the parser.
   * Sets the error handler the parser calls when any 
   * error occurred in parsing. If no handler is set, a default error 
   * handler is used that throws a GraphMLParseException on errors.
   * @param handler The new error handler
   * @see getParseErrorHandler
   */
  public void setParseErrorHandler(GraphMLParseErrorHandler handler) {
    // May be set to null; getParseErrorHandler then reinstates a default handler on first use.
    errorHandler = handler;
  }

  /**
   * Returns the current error handler for this parser.
   * Returns a default error handler if none has been set
   * so far.
   * @see setParseErrorHandler
   */
  public GraphMLParseErrorHandler getParseErrorHandler() {
    // Lazily replaces a null handler, so every internal report goes through a non-null handler.
    if (errorHandler == null) {
      errorHandler = new DefaultErrorHandler();
    }

    return errorHandler;
  }

  public String getGraphmlCoreNS() {
    // Returns the root namespace of the last parsed document once parseGraphMLNode has run, not
    // necessarily the value given to setGraphmlCoreNS.
    return graphmlNamespace;
  }

  public void setGraphmlCoreNS(String coreNS) {
    // Overwritten at the start of each parseGraphMLNode call by the root element's namespace.
    graphmlNamespace = coreNS;
  }

  /**
   * Returns the IdAcceptor that is set for this parser instance or
   * <b>null</b>.
   * @return the IdAcceptor that is set for this parser instance or
   * <b>null</b>.
   * @see setIdAcceptor
   */
  public IdAcceptor getIdAcceptor() {
    return idAcceptor;
  }

  /**
   * Sets an idAcceptor for this <code>DOMGraphMLParser</code>.
   * An IdAcceptor is a mechanism to get binding information 
   * for the parsed elements: the parsed element and the 
   * id it is associated with. What to do with this information 
   * is up to the implementation of the interface.
   * @param idAcceptor The <code>IdAcceptor</code> to be accepted by 
   * this parser.
   * @see org.calderio.graphml.reader.IdAcceptor
   */
  public void setIdAcceptor(IdAcceptor idAcceptor) {
    this.idAcceptor = idAcceptor;
  }

  public DocumentBuilderFactory getDocumentBuilderFactory() {
    // The returned factory is the one parse uses; namespace awareness, validation, the entity
    // features and XInclude set on it by a caller are replaced at each parse.
    return documentBuilderFactory;
  }

  /**
   * Constructs a parser for GraphML files. 
   * The DOMGraphMLParser parses XML files following the DOM parsing model: 
   * the contents of the XML file is kept in memory in a tree that represents 
   * the tags and the data. A default DOMInputHandler is registered.
   */
  public DOMGraphMLParser() {
    // Registers one default handler first, so it precedes any handler added later when key
    // declarations are offered.
    addDOMInputHandler(new DefaultDOMInputHandler());
  }

  /**
   * Sets the factory to be used to instantiate data elements.
   * A GraphElementFactory defines all methods to generate instances of data 
   * it parses: Nodes, Edges etc. Factory methods are called in equivalent 
   * situations in the parsing process.
   * @param factory The factory to be accepted by this parser.
   * @see org.calderio.graphml.reader.GraphElementFactory
   */
  public void setGraphElementFactory(GraphElementFactory factory) {
    elementFactory = factory;
  }

  /**
   * Adds a DOMInputHandler to this parser. 
   * @param handler The DOMInputHandler to be added.
   * @see org.calderio.graphml.reader.dom.DOMInputHandler
   */
  public void addDOMInputHandler(DOMInputHandler handler) {
    // The list accepts the same handler more than once. Changes affect only later parses, since
    // handlers are matched to keys in parseKeyNode.
    domInputHandlers.add(handler);
  }

  /**
   * Removes a DOMInputHandler from this parser. 
   * @param handler The DOMInputHandler to be removed.
   * @see org.calderio.graphml.reader.dom.DOMInputHandler
   */  
  public void removeDOMInputHandler(DOMInputHandler handler) {
    // List.remove drops only the first equal entry.
    domInputHandlers.remove(handler);
  }

  /**
   * Adds a XMLAttributesParser to this parser. 
   * @param parser The XMLAttributesParser to be added.
   * @see org.calderio.graphml.reader.dom.XMLAttributesParser
   */
  public void addXMLAttributeParser(XMLAttributesParser parser) {
    // Attribute parsers run in the order added, on every element of every later parse.
    attributeParsers.add(parser);
  }

  /**
   * Removes a XMLAttributesParser that has been registered 
   * for this parser. 
   * @param parser The XMLAttributesParser to be removed.
   * @see org.calderio.graphml.reader.dom.XMLAttributesParser
   */
  public void removeXMLAttributeParser(XMLAttributesParser parser) {
    attributeParsers.remove(parser);
  }

  /**
   * Starts the parsing process for a graphml document.
   * An inputstream is read in and parsed in the following steps:
   * <ol>
   * <li>parse the document</li>
   * <li>parse the graphml in the document</li>
   * </ol>
   * @param in An XML file to parse as inputstream
   * @return Returns an instance of type <code>Object</code> that is generated 
   * by the GraphElementFactory registered for the parsing process
   * @throws GraphMLParseException Is thrown when a non-recoverable error occured 
   * that terminated the parsing process
   */
  public Object parse(InputStream in) throws GraphMLParseException {
    // A null resolver leaves entity resolution to the DocumentBuilder's default behaviour.
    return parse(in, null);
  }

  public Object parse(InputStream in, EntityResolver resolver) throws GraphMLParseException {
    // With the default error handler the fatal report throws, so parsing stops here; a handler
    // that returns lets parsing go on.
    if (elementFactory == null) {
      getParseErrorHandler().fatal(className + "#parse", "No Graph Element Factory configured !", null, null);
    }

    // get a new documentBuilder instance.
    try {
      // Namespace awareness is required because parseChildren compares getNamespaceURI and
      // getLocalName, which DOM leaves null for elements built without it.
      documentBuilderFactory.setNamespaceAware(true);
      documentBuilderFactory.setValidating(validationEnabled);
      // do not resolve external general entities
      try {
        // This and the next three settings turn off external general entities, external parameter
        // entities and external DTD loading, and turn on secure processing. Each is wrapped on its
        // own, so an implementation lacking one feature still gets the others.
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      } catch (ParserConfigurationException ignored) {
        // the underlying parser does not support this feature
      }
      // do not resolve external parameter entities
      try {
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException ignored) {
        // the underlying parser does not support this feature
      }
      // do not load external DTDs when not validating
      try {
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      } catch (ParserConfigurationException ignored) {
        // the underlying parser does not support this feature
      }
      // limit entity expansion
      try {
        documentBuilderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      } catch (ParserConfigurationException ignored) {
        // the underlying parser does not support this feature
      }
      // XInclude processing stays off, so include elements are kept as plain elements.
      documentBuilderFactory.setXIncludeAware(false);
      DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
      db.setEntityResolver(resolver);
      Document d = db.parse(in);

      // The whole document is in memory at this point; parseDocument does the rest of the work.
      return parseDocument(d);
    } catch (ParserConfigurationException e) {
      getParseErrorHandler().fatal(className + "#parse", "Cannot instantiate parser !", e, null);
    } catch (FactoryConfigurationError e) {
      getParseErrorHandler().fatal(className + "#parse", "Factory misconfigured !", null, null);
      // Rethrown because it is an Error not covered by the throws clause; it propagates even when
      // the error handler returns.
      throw e;
    } catch (SAXException saxe) {
      getParseErrorHandler().fatal(className + "#parse", "SAX error : " + saxe.getLocalizedMessage(), saxe, null);
    } catch (IOException ioe) {
      getParseErrorHandler().fatal(className + "#parse", "Error reading from inputstream: " + ioe.getLocalizedMessage(), ioe, null);
    }

    // Reached only when the error handler returned from a fatal report without throwing.
    return null;
  }

  public Object parseDocument(Document d) throws GraphMLParseException {
    Node n = d.getDocumentElement();
    // the document element has to be the graphml tag
    if (n.getLocalName().toLowerCase().equals("graphml")) {
      return parseGraphMLNode(n);
    } else {
      return null;
    }
  }

  public Object parseGraphMLNode(Node node) throws GraphMLParseException {
    // Per-parse state is reset before the key scan so a previous parse leaves no graph defaults,
    // handler keys, node ids or ports behind.
    directedStack.clear();
    handlerKeys.clear();
    nodeMap.clear();
    portMap.clear();
    
    // initialize data container for handlers
    for (int i = 0; i < handlersByType.length; i++) {
      // Fresh lists, so handlers accepted in earlier parses are dropped.
      handlersByType[i] = new ArrayList();
    }

    parseContext = createParseContext();
    // Handlers can obtain the parser itself and the DOM node currently processed through class
    // lookups; each element method resets the Node lookup before its handlers run.
    parseContext.setLookup(DOMGraphMLParser.class, this);
    parseContext.setLookup(Node.class, node);
    // Children must share the root's namespace: with a root declared in namespace X, parseChildren
    // processes only elements in X.
    graphmlNamespace = node.getNamespaceURI();
    parseContext.setProperty("org.calderio.graphml.reader.dom.GRAPHML_CORE_NS", graphmlNamespace);
    // Default for the extension namespace property; the check below replaces it when the root
    // declares the y prefix with the alternative URI.
    parseContext.setProperty("org.calderio.graphml.reader.dom.YFILES_EXT_NS", "http://www.yworks.com/xml/graphml");

    // check if the yfiles namespace is redefined
    Node nsNode = node.getAttributes().getNamedItemNS("http://www.w3.org/2000/xmlns/", "y");
    // Looks up the xmlns:y declaration on the root element; the fixed string is the standard
    // namespace of namespace declaration attributes.
    if (nsNode != null) {
      String yfilesNS = nsNode.getNodeValue();
      if ("http://yworks.com/xml/graphml".equals(yfilesNS)) {
        // use the alternative yworks namespace declared in the document
        parseContext.setProperty("org.calderio.graphml.reader.dom.YFILES_EXT_NS", yfilesNS);
      }
    }

    // A null result is not pushed, so graph objects then have no enclosing GraphML element on the
    // context.
    Object result = elementFactory.createGraphML(parseContext);
    if (result != null) {
      parseContext.pushGraphMLElement(result);
    }

    // call all XMLAttributesParsers to parse the attributes of the graphml tag
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseGraphMLAttributes(parseContext);
    }

    NodeList domNodes = node.getChildNodes();
    if (domNodes != null) {
      // create and install domInputHandlers
      for (int i = 0; i < domNodes.getLength(); i++) {
        Node childNode = domNodes.item(i);
        // Only direct element children named key (case-insensitive) are declarations. All of them
        // are processed before any graph, so a key declared after a graph still applies to it.
        if ((childNode.getNodeType() == Node.ELEMENT_NODE) && childNode.getLocalName().toLowerCase().equals("key")) {
          parseKeyNode(childNode);
        }
      }

      // Must run after every key has been read, because the sorted lists are copies taken at this
      // moment; only handlers listed for code 7 (graphml) or code 0 (all) then handle the root's
      // data.
      sortHandlers();

      // parse the children of the graphml tag, only graphml handlers are applicable
      parseChildren(node, sortedHandlersByType[7]);
    }

    // Cleared again so parsed objects and handler keys are not retained after returning.
    directedStack.clear();
    handlerKeys.clear();
    nodeMap.clear();
    portMap.clear();

    return result;
  }

  /**
   * Parses a graph tag and its children.
   * @param node the DOM node of the graph tag
   * @throws GraphMLParseException
   */
  protected void parseGraphNode(Node node) throws GraphMLParseException {
    // parse graph node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;

    //Search for the required attributes
    String id = null;
    // edgeDefault semantic: 0 = directed, 1 = undirected
    int edgeDefault = -1;

    // Set before the factory call so the factory, the IdAcceptor and the attribute parsers can
    // reach the graph's DOM element.
    parseContext.setLookup(Node.class, node);

    // Attribute names are compared case-insensitively, but edgedefault values only match exactly
    // "directed" or "undirected".
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("id")) {
        id = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("edgedefault")) {
        String val = currAttr.getNodeValue();
        if (val.equals("directed")) {
          edgeDefault = 0;
        }
        if (val.equals("undirected")) {
          edgeDefault = 1;
        }
      }
    }
    // For example, edgedefault="Directed" matches neither value, so edgeDefault stays -1 and,
    // after the fatal report, the graph and all its children are skipped if the handler returns.
    if (edgeDefault == -1) {
      getParseErrorHandler().fatal(className + "#parseGraphNode", "Edgedefault not defined in graph!", null, parseContext);
      return;
    }
    // remember the edge default of this graph for its edges
    directedStack.push(Boolean.valueOf(edgeDefault == 0));
    // call the element factory to create a graph object
    Object result = elementFactory.createGraph(parseContext, id, edgeDefault);
    // Pushed so nested elements and handlers see this graph as the current element.
    parseContext.pushGraphMLElement(result);

    // The id may be null when the graph has no id attribute.
    if (idAcceptor != null) {
      idAcceptor.setId(result, id, parseContext);
    }

    // call all XMLAttributesParsers to parse the <graph> attributes
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseGraphAttributes(parseContext);
    }

    // parse the children, only graph handlers are applicable
    parseChildren(node, sortedHandlersByType[3]);

    // Pops mirror the pushes above: removing both the context element and the directedStack entry
    // lets the enclosing graph's default apply again to its later edges.
    parseContext.popGraphMLElement();
    directedStack.pop();
  }

  protected void parsePortNode(Node node) throws GraphMLParseException {
    // parse port node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;

    String name = null;
    // make the DOM node available in the context
    parseContext.setLookup(Node.class, node);

    //Search for the required attributes
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("name")) {
        name = currAttr.getNodeValue();
      }
    }
    // Without a name no port key can be built; the port and its children are skipped if the
    // handler returns.
    if (name == null) {
      getParseErrorHandler().fatal(className + "#parsePortNode", "Missing port name attribute in node!", null, parseContext);
      return;
    }

    // The port belongs to whatever the context reports as current container at this point, which
    // ties its key to the element whose children are being parsed.
    Object container = parseContext.getCurrentContainer();
    PortKey pk = new PortKey(name, container);
    // A repeated port element with the same name in the same container reuses the existing object;
    // the factory is called and the id reported only the first time.
    Object o = portMap.get(pk);
    if (o == null) {
      o = elementFactory.createPort(parseContext, container, name);
      portMap.put(pk, o);

      // The port name serves as its id.
      if (idAcceptor != null && o != null) {
        idAcceptor.setId(o, name, parseContext);
      }

    }

    // A null factory result is stored under the key, so a later port with the same key asks the
    // factory again; meanwhile this port's attributes and data are not parsed.
    if (o != null) {
      parseContext.pushGraphMLElement(o);

      // call all XMLAttributesParsers to parse the <port> attributes
      for (int i = 0; i < attributeParsers.size(); i++) {
        ((XMLAttributesParser) attributeParsers.get(i)).parsePortAttributes(parseContext);
      }

      // only port handlers are applicable
      parseChildren(node, sortedHandlersByType[6]);

      parseContext.popGraphMLElement();
    }
  }

  protected void parseNodeNode(Node node) throws GraphMLParseException {
    // parse node node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;
    // Search for a node with the given id
    String id = null;
    // the currently parsed node
    Object currentNode;

    // make the DOM node available in the context
    parseContext.setLookup(Node.class, node);

    //Search for the required attributes
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("id")) {
        id = currAttr.getNodeValue();
      }
    }
    // The id is required because nodes are looked up by id in nodeMap.
    if (id == null) {
      getParseErrorHandler().fatal(className + "#parseNodeNode", "Missing node id attribute in node!", null, parseContext);
      return;
    }
    // Check if the node is already mapped
    currentNode = nodeMap.get(id);

    // The node is created on first sight; when an edge or endpoint created it earlier, this
    // element reuses that object and only adds its attributes and data.
    if (currentNode == null) {
      //Construct a new node and put it into the node map
      currentNode = elementFactory.createNode(parseContext, id);
      nodeMap.put(id, currentNode);

      if (idAcceptor != null) {
        idAcceptor.setId(currentNode, id, parseContext);
      }
    }
    parseContext.pushGraphMLElement(currentNode);

    // call all XMLAttributesParsers to parse the attributes
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseNodeAttributes(parseContext);
    }

    // only node handlers are applicable
    parseChildren(node, sortedHandlersByType[1]);

    parseContext.popGraphMLElement();
  }

  protected void parseEdgeNode(Node node) throws GraphMLParseException {
    // parse edge node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;
    // Required attributes for an edge
    //Search for the required attributes
    String id = null;
    String source = null;
    String sourcePort = null;
    String targetPort = null;
    String target = null;
    boolean edgeDefault;
    // The edge direction starts from the innermost enclosing graph's edgedefault, so an edge needs
    // at least one open graph: peek on an empty Stack throws EmptyStackException.
    if (((Boolean) directedStack.peek()).booleanValue()) {
      edgeDefault = true;
    } else {
      edgeDefault = false;
    }

    parseContext.setLookup(Node.class, node);

    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("id")) {
        id = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("source")) {
        source = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("sourceport")) {
        sourcePort = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("target")) {
        target = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("targetport")) {
        targetPort = currAttr.getNodeValue();
      }
      if (currAttr.getNodeName().toLowerCase().equals("directed")) {
        // Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1" yields
        // false, that is undirected, overriding the graph default.
        edgeDefault = Boolean.valueOf(currAttr.getNodeValue()).booleanValue();
      }
    }
    // Source is checked before target, so an edge missing both reports only the missing source.
    if (source == null) {
      getParseErrorHandler().fatal(className + "#parseEdgeNode", "Missing source id attribute in edge!", null, parseContext);
      return;
    }
    if (target == null) {
      getParseErrorHandler().fatal(className + "#parseEdgeNode", "Missing target id attribute in edge!", null, parseContext);
      return;
    }
    // Search for the edge nodes in the nodemap
    Object sourceNode = nodeMap.get(source);
    Object targetNode = nodeMap.get(target);

    // if one of the end nodes is null add it to the map and call the factory
    // to add it to the graph!
    if (sourceNode == null) {
      // The Node lookup is cleared because a node created from a reference has no DOM element of
      // its own; the factory sees null there.
      parseContext.setLookup(Node.class, null);

      //Construct a new node and put it into the node map
      sourceNode = elementFactory.createNode(parseContext, source);
      nodeMap.put(source, sourceNode);

      if (idAcceptor != null) {
        idAcceptor.setId(sourceNode, source, parseContext);
      }
    }

    // Same handling for the target end.
    if (targetNode == null) {
      parseContext.setLookup(Node.class, null);
      //Construct a new node and put it into the node map
      targetNode = elementFactory.createNode(parseContext, target);
      nodeMap.put(target, targetNode);

      if (idAcceptor != null) {
        idAcceptor.setId(targetNode, target, parseContext);
      }
    }
    Object sourcePortObj = null;
    // A port resolves only if portMap holds it under this very node object as container; a port
    // not yet parsed or parsed under another container gives null, with no error report.
    if (sourcePort != null) {
      PortKey pk = new PortKey(sourcePort, sourceNode);
      sourcePortObj = portMap.get(pk);
    }

    Object targetPortObj = null;
    if (targetPort != null) {
      PortKey pk = new PortKey(targetPort, targetNode);
      targetPortObj = portMap.get(pk);
    }

    // Restored to the edge element before the edge is created, since creating the end nodes may
    // have cleared it.
    parseContext.setLookup(Node.class, node);
    // The id may be null; edges need no id attribute.
    Object result = elementFactory.createEdge(parseContext, id, sourceNode, targetNode, sourcePortObj, targetPortObj, edgeDefault);
    if (idAcceptor != null) {
      idAcceptor.setId(result, id, parseContext);
    }
    parseContext.pushGraphMLElement(result);

    // call all XMLAttributesParsers to parse the <edge> attributes
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseEdgeAttributes(parseContext);
    }

    // only edge handlers are applicable
    parseChildren(node, sortedHandlersByType[2]);

    parseContext.popGraphMLElement();
  }

  protected void parseHyperEdgeNode(Node node) throws GraphMLParseException {
    // parse hyperedge node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;

    // A hyperedge has no required attribute; a missing id stays null and is still passed to the
    // factory and the IdAcceptor.
    String id = null;

    //Search for the required attributes
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("id")) {
        id = currAttr.getNodeValue();
      }
    }
    parseContext.setLookup(Node.class, node);

    Object result = elementFactory.createHyperEdge(parseContext, id);
    if (idAcceptor != null) {
      idAcceptor.setId(result, id, parseContext);
    }
    parseContext.pushGraphMLElement(result);

    // call all XMLAttributesParsers to parse the <hyperedge> attributes
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseHyperEdgeAttributes(parseContext);
    }

    // only hyperedge handlers are applicable
    parseChildren(node, sortedHandlersByType[4]);

    parseContext.popGraphMLElement();
  }

  protected void parseEndPointNode(Node node) throws GraphMLParseException {
    // parse endpoint node
    NamedNodeMap nodeAttributes = node.getAttributes();
    Node currAttr;
    String id = null;
    String attrPorid = null;
    Object porid = null;
    String attrType = null;
    String attrNodeId = null;

    // Set before reading attributes so the factory and attribute parsers see the endpoint's DOM
    // element.
    parseContext.setLookup(Node.class, node);

    //Search for the required attributes
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currAttr = nodeAttributes.item(i);
      if (currAttr.getNodeName().toLowerCase().equals("id")) {
        id = currAttr.getNodeValue();
      }

      // The port attribute is read, but porid stays null, so createEndPoint receives null as port.
      if (currAttr.getNodeName().toLowerCase().equals("port")) {
        attrPorid = currAttr.getNodeValue();
        // the port is not resolved for endpoints
        porid = null;
      }

      if (currAttr.getNodeName().toLowerCase().equals("type")) {
        attrType = currAttr.getNodeValue();
      }

      if (currAttr.getNodeName().toLowerCase().equals("node")) {
        attrNodeId = currAttr.getNodeValue();
      }
    }

    // The node attribute is required; the endpoint is skipped if the error handler returns.
    if (attrNodeId == null) {
      getParseErrorHandler().fatal(className + "#parseEndPointNode", "Missing endpoint attribute in endpoint tag!", null, parseContext);
      return;
    }
    // Find the referencedNode
    Object obj = nodeMap.get(attrNodeId);
    // An unknown node id creates the node on the spot, as for edges, so it can be declared later
    // in the document.
    if (obj == null) {
      parseContext.setLookup(Node.class, null);

      //Construct a new node and put it into the node map
      obj = elementFactory.createNode(parseContext, attrNodeId);
      nodeMap.put(attrNodeId, obj);
      if (idAcceptor != null) {
        idAcceptor.setId(obj, attrNodeId, parseContext);
      }
    }

    parseContext.setLookup(Node.class, node);

    int type = 0;

    // Type mapping: missing or "undir" gives 0, "in" gives 1, "out" gives 2; any other value is
    // reported through error() and the endpoint is skipped if the handler returns.
    if (null == attrType) {
      type = 0;
    } else if (attrType.equals("undir")) {
      type = 0;
    } else if (attrType.equals("in")) {
      type = 1;
    } else if (attrType.equals("out")) {
      type = 2;
    } else {
      getParseErrorHandler().error(className + "#parseEndPointNode", "Unknown endpoint type : " + attrType, null, parseContext);
      return;
    }

    // The type code and the resolved node object are passed on; the endpoint id may be null.
    Object result = elementFactory.createEndPoint(parseContext, id, obj, porid, type);
    if (idAcceptor != null) {
      idAcceptor.setId(result, id, parseContext);
    }
    parseContext.pushGraphMLElement(result);

    // call all XMLAttributesParsers to parse the <endpoint> attributes
    for (int i = 0; i < attributeParsers.size(); i++) {
      ((XMLAttributesParser) attributeParsers.get(i)).parseEndPointNodeAttributes(parseContext);
    }

    // only endpoint handlers are applicable
    parseChildren(node, sortedHandlersByType[5]);

    parseContext.popGraphMLElement();
  }

  protected void parseKeyNode(Node node) throws GraphMLParseException {
    NamedNodeMap nodeAttributes = node.getAttributes();
    // Holds only the result of the latest acceptKey call; each handler decides independently.
    boolean accepted = false;

    Node currentNode;
    // Search for the attributes
    String id = null;
    String forAttr = null;
    // the type of the element the parser for the given key should be applied to
    int type = 0;
    // Only id and for are read; attribute names are compared case-insensitively.
    for (int i = 0; i < nodeAttributes.getLength(); i++) {
      currentNode = nodeAttributes.item(i);
      if (currentNode.getNodeName().toLowerCase().equals("id")) {
        id = currentNode.getNodeValue();
      }
      if (currentNode.getNodeName().toLowerCase().equals("for")) {
        forAttr = currentNode.getNodeValue();
      }
    }
    // Without an id the key cannot be matched to data elements, so it is skipped if the handler
    // returns.
    if (id == null) {
      getParseErrorHandler().fatal(className + "#parseKeyNode", "Missing id attribute in key tag!", null, parseContext);
      return;
    }

    // For example, for="edge" gives 2, so accepting handlers go to handlersByType[2] and later run
    // on edge elements. A missing or unrecognised for value leaves 0, which sortHandlers merges
    // into every element kind.
    if (forAttr != null) {
      if (forAttr.equals("all")) {
        type = 0;
      }
      if (forAttr.equals("node")) {
        type = 1;
      }
      if (forAttr.equals("edge")) {
        type = 2;
      }
      if (forAttr.equals("graph")) {
        type = 3;
      }
      if (forAttr.equals("graphml")) {
        type = 7;
      }
      if (forAttr.equals("hyperedge")) {
        type = 4;
      }
      if (forAttr.equals("endpoint")) {
        type = 5;
      }
      if (forAttr.equals("port")) {
        type = 6;
      }
    }
    // Check acceptance for all inputHandlers
    parseContext.setLookup(Node.class, node);

    // Several handlers may accept the same key. Each accepting one records the key id and parses
    // the key declaration itself, with true as the flag, before any data element is seen.
    for (Iterator it = domInputHandlers.iterator(); it.hasNext();) {
      DOMInputHandler dih = (DOMInputHandler) (it.next());
      accepted = dih.acceptKey(nodeAttributes, type);
      if (accepted) {
        // A handler accepting several keys of one type is listed once, since parseDataNodes
        // already runs over all of its keys.
        if (!handlersByType[type].contains(dih)) {
          handlersByType[type].add(dih);
        }
        // The key set per handler collects every key id it accepted across all declarations of
        // this parse.
        Set keys = (Set)handlerKeys.get(dih);
        if (keys == null) {
          keys = new HashSet();
          handlerKeys.put(dih, keys);
        }
        keys.add(id);
        // let the handler parse the key declaration
        dih.parseData(parseContext, true, node);
      }
    }

    // Provider handlers are treated like registered ones but are obtained anew for each key
    // declaration.
    if (handlerProvider != null) {
      Collection c = handlerProvider.getHandlersForKey(node, nodeAttributes, type, parseContext);
      if (c != null) {
        for (Iterator it = c.iterator(); it.hasNext();) {
          DOMInputHandler dih = (DOMInputHandler) (it.next());
          accepted = dih.acceptKey(nodeAttributes, type);
          if (accepted) {
            if (!handlersByType[type].contains(dih)) {
              handlersByType[type].add(dih);
            }
            Set keys = (Set)handlerKeys.get(dih);
            if (keys == null) {
              keys = new HashSet();
              handlerKeys.put(dih, keys);
            }
            keys.add(id);
            // let the handler parse the key declaration
            dih.parseData(parseContext, true, node);
          }
        }
      }
    }
  }

  /**
   * Starts the parsing process for a data tag.
   * Calls applicable DOM input handler in the current parse context of the 
   * current element to parse a data node.
   * @param data the data nodes of the current element, grouped by key
   * @param h the handler that parses the data of its keys
   * @throws GraphMLParseException
   */
  
  protected void parseDataNodes(Map data, DOMInputHandler h) throws GraphMLParseException {
    // For each key id this handler accepted: if the element has no data with that key,
    // applyDefault is called; otherwise each data node is parsed in document order with the Node
    // lookup set to it. Example: keys {d0, d1} and two d0 data elements give two parseData calls
    // and one applyDefault. The key set is a HashSet, so the order across keys is unspecified. The
    // set is non-null because every handler in the sorted lists was recorded by parseKeyNode.
    for (Iterator keys = ((Set) (handlerKeys.get(h))).iterator(); keys.hasNext();) {
      String key = (String) keys.next();
      List l = (List) data.get(key);

      if (l == null) {
        h.applyDefault(parseContext);
      } else {
        for (Iterator it = l.iterator(); it.hasNext();) {
          Node dataDesc = (Node) it.next();
          parseContext.setLookup(Node.class, dataDesc);
          h.parseData(parseContext, false, dataDesc);
        }
      }
    }
  }

  /**
   * Sets an object that is to be used as creator of the given class type.
   * The <code>DOMGraphMLParseContext</code> can do lookups for factory 
   * classes. This is used by DOMInputHandler implementations 
   * to lookup creator objects to generate elements.
   * @param lc The class of the creator
   * @param instance The creator object
   * @see org.calderio.graphml.reader.GraphMLParseContext
   */
  
  public void setContextLookup(Class lc, Object instance) {
    // Takes effect from the next parseGraphMLNode call, when a new context is created.
    contextLookups.put(lc, instance);
  }

  /**
   * Returns a <code>DOMGraphMLParseContext</code> configured with the properties and 
   * lookup set for this <code>DOMGraphMLParser</code>.  
   * @return A <code>DOMGraphMLParseContext</code> configured for this parser instance.
   * @see DOMGraphMLParseContext
   * @see setContextLookup
   * @see setContextProperty
   */
  protected DOMGraphMLParseContext createParseContext() {
    DOMGraphMLParseContext ctx = new DOMGraphMLParseContext();
    if (contextLookups != null) {
      for (Iterator it = contextLookups.entrySet().iterator(); it.hasNext();) {
        Entry e = (Entry) it.next();
        // Lookups are copied in HashMap order; parseGraphMLNode sets the parser and Node lookups
        // afterwards, so for those two classes its values are installed last.
        ctx.setLookup((Class) e.getKey(), e.getValue());
      }
    }
    if (contextProperties != null) {
      for (Iterator it = contextProperties.entrySet().iterator(); it.hasNext();) {
        Entry e = (Entry) it.next();
        ctx.setProperty((String) e.getKey(), e.getValue());
      }
    }
    return ctx;
  }

  /**
   * Sets a property to be accessible by the parsing context.
   * A <code>DOMGraphMLParseContext</code> provides a mechanism to do lookups for 
   * arbitrary properties defined in (key,object) pairs. DOMInputHandler 
   * implementations can use them to access parameters modifying their control flow.
   * @param name Name of the property
   * @param bean The value of the parameter
   */
  public void setContextProperty(String name, Object bean) {
    // Like lookups, properties reach handlers only through contexts created after this call;
    // parseGraphMLNode later sets its own namespace properties on top.
    contextProperties.put(name, bean);
  }

  private void sortHandlers() {
    // Orders ascending by precedence, so lower values run first; handlers not implementing
    // Precedence count as 0.
    Comparator precedenceComparator = new Comparator() {
      public int compare(Object o1, Object o2) {
        return precedenceOf(o1) - precedenceOf(o2);
      }
    };
    // sort the handlers by precendence and add the generic handlers
    for (int i = 0; i < handlersByType.length; i++) {
      // Example: node handlers with precedences 5 and -3 plus a generic handler without Precedence
      // sort to -3, generic, 5. Collections.sort is stable, so equal precedences keep
      // type-specific handlers before generic ones, each in the order the keys were read.
      ArrayList al = new ArrayList();
      al.addAll(handlersByType[i]);
      al.addAll(handlersByType[0]);
      Collections.sort(al, precedenceComparator);
      sortedHandlersByType[i] = al;

    }
  }

  private int precedenceOf(Object o) {
    // Used both for sorting and by parseChildren to decide when nested elements are parsed.
    return (o instanceof Precedence) ? ((Precedence) o).getPrecedence(): 0;
  }

  /**
   * Parses one element's children by first collecting them, then running each handler's data
   * parsing in precedence order and parsing the nested elements at the point where precedence
   * first reaches 0.
   */
  private void parseChildren(Node parent, ArrayList handlers) throws GraphMLParseException {
    // Collect all the nodes that we don`t know how to parse up front so that we can parse
    // them at the same time
    ArrayList nodes = new ArrayList();
    // Collect all data nodes with keys
    HashMap data = new HashMap();

    NodeList nodeList = parent.getChildNodes();
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node child = nodeList.item(i);

      if (child.getNodeType() == Node.ELEMENT_NODE) {
        String s = child.getLocalName();
        String uri = child.getNamespaceURI();
        // The reference check covers a null namespace on both sides, otherwise equals decides;
        // elements in any other namespace are skipped along with their subtrees.
        if (uri != graphmlNamespace && !graphmlNamespace.equals(uri)) { // correct NS
          continue;
        }
        // Data elements are grouped by their key attribute value, keeping document order within
        // each key.
        if ("data".equals(s)) {
          Node keyNode = child.getAttributes().getNamedItem("key");
          if (keyNode == null) {
            // With the default handler a data element without a key ends the parse; with a handler
            // that returns, the element is ignored.
            getParseErrorHandler().error(className, "Missing key attribute in data tag: ", null, parseContext);
          } else {
            List l = (List) data.get(keyNode.getNodeValue());
            if (l == null) {
              l = new LinkedList();
              data.put(keyNode.getNodeValue(), l);
            }
            l.add(child);
          }
        } else if (!"key".equals(s)) {
          // Nodes not handled by a DOMInputHandler
          // These nodes are collected to be parsed later when we get to
          // a DOMInputHandler with a precedence >= 0, or at the end of
          // the list of handlers
          nodes.add(child);
        }
      }
    }

    boolean parsed = false;
    for (Iterator handlersIt = handlers.iterator(); handlersIt.hasNext();) {
      DOMInputHandler h = (DOMInputHandler) (handlersIt.next());
      // If we have not parsed nodes yet, and if the handler is expecting only nodes to be parsed before it, then
      // parse the nodes
      if (!parsed && precedenceOf(h) >= 0) {
        parseElements(nodes);
        parsed = true;
      }

      parseDataNodes(data, h);
    }
    // If we haven't done a check yet then now is the time
    if (!parsed) {
      // Covers an empty handler list and lists whose handlers all have negative precedence.
      parseElements(nodes);
    }
  }

  /**
   * Dispatches on the exact local name; element names other than the six listed are ignored
   * without a report.
   */
  private void parseElements(ArrayList nodes) throws GraphMLParseException { // Now we may parse other nodes

    for (Iterator nodesIt = nodes.iterator(); nodesIt.hasNext();) {
      Node n = (Node) nodesIt.next();
      String s = n.getLocalName();

      if ("graph".equals(s)) {
        parseGraphNode(n);
      } else if ("node".equals(s)) {
        parseNodeNode(n);
      } else if ("edge".equals(s)) {
        parseEdgeNode(n);
      } else if ("hyperedge".equals(s)) {
        parseHyperEdgeNode(n);
      } else if ("endpoint".equals(s)) {
        parseEndPointNode(n);
      } else if ("port".equals(s)) {
        parsePortNode(n);
      }
    }
  }

  /**
   * Used whenever no other handler is set; error and fatal both abort the parse by throwing.
   */
  private static class DefaultErrorHandler implements GraphMLParseErrorHandler {

    public void error(Object source, String msg, Exception cause, GraphMLParseContext ctx) throws GraphMLParseException {
      // The exception carries only the source text, such as the class name plus "#parse", and the
      // cause.
      throw new GraphMLParseException(source.toString(),cause);
    }

    public void fatal(Object source, String msg, Exception cause, GraphMLParseContext ctx) throws GraphMLParseException {
      throw new GraphMLParseException(source.toString(), cause);
    }

    /**
     * Warnings are ignored and parsing goes on.
     */
    public void warning(Object source, String msg, Exception cause, GraphMLParseContext ctx) {}
  }
}
