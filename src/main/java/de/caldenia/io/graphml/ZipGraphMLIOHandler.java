package de.caldenia.io.graphml;

import com.opencsv.ICSVParser;
import com.opencsv.RFC4180ParserBuilder;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.attributes.AttributeStructure;
import de.caldenia.attributes.DyadAttribute;
import de.caldenia.attributes.IDAttribute;
import de.caldenia.base.Network;
import de.caldenia.io.IOOptions;
import de.caldenia.io.InputHandler;
import de.caldenia.io.OutputHandler;
import de.caldenia.io.graphml.attributes.DyadAttributeFactory;
import de.caldenia.io.graphml.attributes.DyadAttributeProvider;
import de.caldenia.io.graphml.attributes.EdgeAttributeFactory;
import de.caldenia.io.graphml.attributes.ExtendedAttributeProvider;
import de.caldenia.io.graphml.attributes.ExtendedAttributesInputHandler;
import de.caldenia.io.graphml.attributes.ExtendedAttributesOutputHandler;
import de.caldenia.io.graphml.attributes.IDAttributeIOHandler;
import de.caldenia.io.graphml.attributes.NetworkAttributeFactory;
import de.caldenia.io.graphml.attributes.NodeAttributeFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.LinkedList;
import java.util.function.Supplier;

import org.apache.log4j.Logger;
import y.base.Edge;
import y.base.Node;
import y.io.DataOutputHandler;
import y.io.GraphMLIOHandler;
import y.io.WrappedOutputHandler;
import yext.graphml.graph2D.ShapeNodeRealizerSerializer;

/**
 * IOHandler to read and write (maximally compatible) GraphML with additional support for caldenia-specific attributes.
 * 
 */
public class ZipGraphMLIOHandler extends GraphMLIOHandler implements InputHandler, OutputHandler {


	public static final String FILE_EXTENSION = "graphmlz";
	/**
	 * Each call builds a new parser. It splits on commas and uses a space, not a double quote, as
	 * the quote character.
	 */
	public static final Supplier<ICSVParser> CSV_PARSER = ( )  ->  
					 	                                             new RFC4180ParserBuilder()
					 	                                             .withSeparator(',')
					 	                                             .withQuoteChar(' ').build();
	
	

	private static Logger logger = Logger.getLogger(ZipGraphMLIOHandler.class);

	private final IDAttributeIOHandler<Edge> edgeIDHandler;
	private final IDAttributeIOHandler<Node> nodeIDHandler;
	/**
	 * Holds the attribute output handlers built for the current network. They are removed from the
	 * kind-specific lists and rebuilt on every setNetwork call.
	 */
	private final LinkedList<DataOutputHandler> customOutputHandlers;
	/**
	 * Every handler that needs to know the current network. setNetwork and cleanUp reach only the
	 * handlers listed here.
	 */
	private final LinkedList<CustomIOHandler> hooks;

	/**
	 * Creates a new IOHandler.
	 */
	public ZipGraphMLIOHandler() {
		addNamespace("http://caldenia.info/xmlns", "caldenia");
		customOutputHandlers = new LinkedList<DataOutputHandler>();
		hooks = new LinkedList<CustomIOHandler>();

		// handler kinds: 1 = node data, 2 = edge data, 3 = graph data
		final GraphPropertiesHandler graphProps = new GraphPropertiesHandler();
		// Graph properties are written as graph data but read through the kind-less overload.
		addCustomOutputHandler(3, graphProps);
		addCustomInputHandler(graphProps);

		addCustomInputHandler(2, new ConfirmationInputHandler());
		addCustomOutputHandler(2, new ConfirmationOutputHandler());

		addCustomInputHandler(2, new DirectionInputHandler());
		addCustomOutputHandler(2, new DirectionOutputHandler());

		nodeIDHandler = new IDAttributeIOHandler.NodeIDAttributeIOHandler();
		addCustomInputHandler(1, nodeIDHandler);
		// Only the node ID handler is in hooks. This output wrapper is not, so it is never told
		// about the network.
		addSimpleOutputHandler(1, new WrappedOutputHandler(nodeIDHandler));

		edgeIDHandler = new IDAttributeIOHandler.EdgeIDAttributeIOHandler();
		addCustomInputHandler(2, edgeIDHandler);
		addSimpleOutputHandler(2, new WrappedOutputHandler(edgeIDHandler));

		// attributes
		addCustomInputHandler(new ExtendedAttributesInputHandler(new NodeAttributeFactory()));
		addCustomInputHandler(2, new ExtendedAttributesInputHandler(new EdgeAttributeFactory()));
		addCustomInputHandler(3, new ExtendedAttributesInputHandler(new NetworkAttributeFactory()));
		addCustomInputHandler(3, new ExtendedAttributesInputHandler(new DyadAttributeFactory()));

		// realizer serializers
		getRealizerSerializerManager().addSerializer(new CaldeniaArcEdgeRealizerSerializer());
		// edge realizers
		getRealizerSerializerManager().addSerializer(new CaldeniaBezierEdgeRealizerSerializer());
		getRealizerSerializerManager().addSerializer(new CaldeniaPolyLineEdgeRealizerSerializer());
		getRealizerSerializerManager().addSerializer(new CaldeniaQuadCurveEdgeRealizerSerializer());
		getRealizerSerializerManager().addSerializer(new CaldeniaSplineEdgeRealizerSerializer());
		// node realizers
		getRealizerSerializerManager().addSerializer(new CaldeniaShapeNodeRealizerSerializer());
		getRealizerSerializerManager().addSerializer(new ShapeNodeRealizerSerializer());
		getRealizerSerializerManager().addSerializer(new CaldeniaGroupNodeRealizerSerializer());

	}

	/**
	 * Registers through addInputHandler instead of a kind-specific list, and also adds the handler
	 * to hooks.
	 */
	private void addCustomInputHandler(final CustomIOHandler.CustomInputHandler ch) {
		addInputHandler(ch);
		hooks.add(ch);
	}

	private void addCustomInputHandler(final int type, final CustomIOHandler.CustomInputHandler ch) {
		getInputHandlers(type).add(ch);
		hooks.add(ch);
	}

	private void addCustomOutputHandler(final int type, final CustomIOHandler.CustomOutputHandler ch) {
		getOutputHandlers(type).add(ch);
		hooks.add(ch);
	}

	/**
	 * Not added to hooks, so setNetwork and cleanUp never touch it.
	 */
	private void addSimpleOutputHandler(final int type, final WrappedOutputHandler ch) {
		getOutputHandlers(type).add(ch);
	}

	/**
	 * Binds all hooks to n, or unbinds them when n is null. Handlers from a previous network are
	 * removed from all three kinds first, so repeated calls never duplicate them. For null,
	 * nothing new is added.
	 */
	protected void setNetwork(final Network n) {
		for (CustomIOHandler ch : hooks) {
			ch.setNetwork(n);
		}
		getOutputHandlers(2).removeAll(customOutputHandlers);
		getOutputHandlers(1).removeAll(customOutputHandlers);
		getOutputHandlers(3).removeAll(customOutputHandlers);
		customOutputHandlers.clear();

		if (n == null) {
			return;
		}

		final AttributeManager nodeAttributes = n.getNodeAttributeManager();
		final AttributeManager edgeAttributes = n.getEdgeAttributeManager();

		// Node and edge ID attributes are skipped because the ID handlers write them.
		addAttributeOutputHandlers(1, nodeAttributes.getAttributes(), nodeAttributes.getIDAttribute());
		addAttributeOutputHandlers(2, edgeAttributes.getAttributes(), edgeAttributes.getIDAttribute());
		// Network attributes have no ID attribute, and null never equals an attribute, so all of
		// them are written.
		addAttributeOutputHandlers(3, n.getNetworkAttributeManager().getAttributes(), null);

		// Dyad attributes are written under graph data (kind 3).
		for (AttributeStructure a : n.getDyadAttributeManager().getAttributes()) {
			final ExtendedAttributesOutputHandler oh = new ExtendedAttributesOutputHandler<>(
					new DyadAttributeProvider((DyadAttribute) a));
			getOutputHandlers(3).add(oh);
			customOutputHandlers.add(oh);
		}
	}

	private <AttrType extends AttributeStructure> void addAttributeOutputHandlers(final int type,
			final Collection<AttrType> attributes, final IDAttribute<?> idAtt) {
		for (AttributeStructure a : attributes) {
			// This is an identity check, not equals.
			if (a == idAtt) {
				continue;
			}
			final ExtendedAttributesOutputHandler oh = new ExtendedAttributesOutputHandler<>(
					new ExtendedAttributeProvider<>(a));
			getOutputHandlers(type).add(oh);
			customOutputHandlers.add(oh);
		}

	}

	/**
	 * Only unbinds the hooks. Attribute output handlers stay registered until the next setNetwork
	 * call.
	 */
	protected void cleanUp() {
		for (CustomIOHandler ch : hooks) {
			ch.setNetwork(null);
		}
	}

	/**
	 * Writes the provided network to the specified stream. <b>Note</b>: This method is not thread-safe!
	 * 
	 * @param out
	 *            the stream to write to
	 * @param network
	 *            the network to be written
	 * @throws IOException
	 *             if an I/O error occurs during writing
	 */
	@Override
	public void write(OutputStream out, Network network) throws IOException {
		try {
			// The network must be bound before writing, because the handlers read attributes from
			// it. Only an IOException triggers cleanUp.
			setNetwork(network);
			write(network.getGraph2D(), out);
			setNetwork(null);
		} catch (IOException e) {
			logger.debug("", e);
			cleanUp();
			throw e;
		}
	}

	/**
	 * Reads data from the specified stream into the provided network. <b>Note</b>: This method is not thread-safe! The
	 * specified graph will be modified directly during reading.
	 * 
	 * @param in
	 *            the stream to read from
	 * @param network
	 *            the network to which the data is written
	 * @throws IOException
	 *             if an I/O error occurs during reading
	 */
	@Override
	public void read(InputStream in, Network network) throws IOException {
		try {
			setNetwork(network);
			read(network.getGraph2D(), in);
			// IDs are applied after parsing and before unbinding, while the handlers still hold
			// the network.
			nodeIDHandler.setIDAttribute();
			edgeIDHandler.setIDAttribute();
			setNetwork(null);
		} catch (IOException e) {
			logger.error("failed to read network", e);
			cleanUp();
			throw e;
		}
	}

	/**
	 * Returns a description of this file format.
	 * 
	 * @return a textual description for this file format for display in "Save as..." dialogs and similar places
	 */
	@Override
	public String getFileFormatDescription() {
		return "GraphML (gzipped)";
	}

	@Override
	public String getFileFormatID() {
		return "fileType.graphML";
	}

	/**
	 * The file extension corresponding to the gzipped GraphML format is
	 * "graphmlz".
	 */
	@Override
	public String[] getFileNameExtensions() {
		return new String[] { FILE_EXTENSION };
	}

	/**
	 * Checks whether or not this IOHandler uses layout.
	 * 
	 * @return true
	 */
	@Override
	public boolean isLayoutEnabled() {
		return true;
	}

	/**
	 * Returns options for writing data.
	 * 
	 * @return null, because this IOHandler does not use options.
	 */
	@Override
	public IOOptions getOutputOptions() {
		return null;
	}

	@Override
	public boolean isOutputOptionsEnabled() {
		return false;
	}

	@Override
	public IOOptions getInputOptions() {
		return null;
	}

	@Override
	public boolean isInputOptionsEnabled() {
		return false;
	}

	@Override
	public boolean doLayoutAfterLoading() {
		return false;
	}

}
