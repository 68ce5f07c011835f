/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.xmlutils.xmlserializer); the real one
 * can't be had.
 */
package com.ibm.db2.common.xmlutils.xmlserializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Writes a graph of UIModelXMLSerializable objects to XML and builds it again, field by field
 * through reflection (the model classes have no setters, and some are not public).
 * <p>
 * Admitted values: null, String, the primitive wrappers, ArrayList/Vector/LinkedList of admitted
 * values, and UIModelXMLSerializable objects, whose non-static, non-transient fields of every
 * class up the superclass chain are saved. Format:
 * <pre>
 * &lt;uimodel&gt;
 *   &lt;object class="p.Info"&gt;
 *     &lt;field in="p.Info" name="_model"&gt;&lt;object class="p.Model"&gt;...&lt;/object&gt;&lt;/field&gt;
 *   &lt;/object&gt;
 * &lt;/uimodel&gt;
 * </pre>
 * with &lt;null/&gt;, &lt;string&gt;text&lt;/string&gt;, &lt;value class="java.lang.Integer"&gt;5&lt;/value&gt;
 * and &lt;list class="java.util.ArrayList"&gt;items&lt;/list&gt; for the values.
 */
public class XMLSerializerDriver
{
	private static final List<Class<?>> VALUE_CLASSES = Arrays.asList(Boolean.class, Character.class, Byte.class,
			Short.class, Integer.class, Long.class, Float.class, Double.class);

	private static final List<Class<?>> LIST_CLASSES = Arrays.asList(ArrayList.class, Vector.class,
			LinkedList.class);

	public XMLSerializerDriver()
	{
	}

	/**
	 * Writes root and everything it holds to out as XML. out is flushed, not closed.
	 */
	public void XMLWrite(UIModelXMLSerializable root, OutputStream out) throws InadmissibleItemsException, IOException
	{
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element top = doc.createElement("uimodel");
			doc.appendChild(top);
			top.appendChild(write(doc, root));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(out));
			out.flush();
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Reads a document written by XMLWrite and returns its root object. in is not closed.
	 */
	public Object XMLRead(InputStream in) throws InadmissibleItemsException, IOException
	{
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (ParserConfigurationException | SAXException e) {
			throw new InadmissibleItemsException("not a serialized UI model: " + e.getMessage(), e);
		}
		Element top = doc.getDocumentElement();
		List<Element> items = children(top);
		if (!"uimodel".equals(top.getTagName()) || items.size() != 1)
			throw new InadmissibleItemsException("not a serialized UI model: <" + top.getTagName() + ">");
		return read(items.get(0));
	}

	private Element write(Document doc, Object value) throws InadmissibleItemsException
	{
		if (value == null)
			return doc.createElement("null");
		Class<?> c = value.getClass();
		if (value instanceof String) {
			Element e = doc.createElement("string");
			e.setTextContent((String) value);
			return e;
		}
		if (VALUE_CLASSES.contains(c)) {
			Element e = doc.createElement("value");
			e.setAttribute("class", c.getName());
			e.setTextContent(value.toString());
			return e;
		}
		if (LIST_CLASSES.contains(c)) {
			Element e = doc.createElement("list");
			e.setAttribute("class", c.getName());
			for (Object item : (List<?>) value)
				e.appendChild(write(doc, item));
			return e;
		}
		if (!(value instanceof UIModelXMLSerializable))
			throw new InadmissibleItemsException("cannot serialize " + c.getName());
		Element e = doc.createElement("object");
		e.setAttribute("class", c.getName());
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic())
					continue;
				Element fe = doc.createElement("field");
				fe.setAttribute("in", k.getName());
				fe.setAttribute("name", f.getName());
				try {
					f.setAccessible(true);
					fe.appendChild(write(doc, f.get(value)));
				} catch (ReflectiveOperationException | RuntimeException ex) {
					throw new InadmissibleItemsException("cannot read " + k.getName() + "." + f.getName(), ex);
				}
				e.appendChild(fe);
			}
		}
		return e;
	}

	private Object read(Element e) throws InadmissibleItemsException
	{
		String tag = e.getTagName();
		String className = e.getAttribute("class");
		try {
			switch (tag) {
			case "null":
				return null;
			case "string":
				return e.getTextContent();
			case "value":
				return readValue(className, e.getTextContent());
			case "list": {
				Class<?> c = loadClass(className);
				if (!LIST_CLASSES.contains(c))
					throw new InadmissibleItemsException("list class not admitted: " + className);
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) c.getDeclaredConstructor().newInstance();
				for (Element item : children(e))
					list.add(read(item));
				return list;
			}
			case "object": {
				Class<?> c = loadClass(className);
				if (!UIModelXMLSerializable.class.isAssignableFrom(c))
					throw new InadmissibleItemsException("class not admitted: " + className);
				Constructor<?> ctor = c.getDeclaredConstructor();
				ctor.setAccessible(true);
				Object obj = ctor.newInstance();
				for (Element fe : children(e)) {
					Class<?> declaring = loadClass(fe.getAttribute("in"));
					Field f = declaring.getDeclaredField(fe.getAttribute("name"));
					f.setAccessible(true);
					f.set(obj, read(children(fe).get(0)));
				}
				return obj;
			}
			default:
				throw new InadmissibleItemsException("unknown element <" + tag + ">");
			}
		} catch (ReflectiveOperationException | RuntimeException ex) {
			throw new InadmissibleItemsException("cannot rebuild <" + tag + " class=\"" + className + "\">", ex);
		}
	}

	private static Object readValue(String className, String text) throws InadmissibleItemsException
	{
		switch (className) {
		case "java.lang.Boolean":   return Boolean.valueOf(text);
		case "java.lang.Character": return Character.valueOf(text.charAt(0));
		case "java.lang.Byte":      return Byte.valueOf(text);
		case "java.lang.Short":     return Short.valueOf(text);
		case "java.lang.Integer":   return Integer.valueOf(text);
		case "java.lang.Long":      return Long.valueOf(text);
		case "java.lang.Float":     return Float.valueOf(text);
		case "java.lang.Double":    return Double.valueOf(text);
		default:
			throw new InadmissibleItemsException("value class not admitted: " + className);
		}
	}

	private static Class<?> loadClass(String name) throws ClassNotFoundException
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = XMLSerializerDriver.class.getClassLoader();
		return Class.forName(name, false, loader);
	}

	private static List<Element> children(Element parent)
	{
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				result.add((Element) n);
		return result;
	}
}
