package com.valmerel.soap.webresponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.Charset;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class represents a web response and parses received XML documents.
 * 
 */
public class WebResponse {
	
	/**
	 * This value contains the response code of the response
	 */
	protected int resCode = -1;

	/**
	 * This value contains the response message of the response
	 */
	protected String message = "";
	
	/**
	 * This value contains the api-version of the response
	 */
	protected int apiVersion = 0;
	
	/**
	 * This value contains the xml response
	 */
	protected String xmlString = "";
	
	/**
	 * Each flag is true only between the start and end tag of its element, and storeValue writes a
	 * field only while its flag is set.
	 */
	private boolean mTagResCode = false;
	private boolean mTagMessage = false;
	private boolean mTagApi = false;

	/**
	 * Instantiates a new response.
	 */
	public WebResponse() {
	}

	/**
	 * Instantiates a new response using an XML string.
	 * 
	 * @param webResponse the web response
	 */
	public WebResponse(String webResponse) {
		// Stored before parsing, so getXmlString returns the input even when parsing fails. A null
		// input fails in getBytes and ends in the catch below.
		this.xmlString = webResponse;
		try {
			InputStream stream = new ByteArrayInputStream(xmlString.getBytes(Charset.forName("UTF-8")));
		    SAXParserFactory factory = SAXParserFactory.newInstance();
		    SAXParser parser = factory.newSAXParser();
		    
		    DefaultHandler handler = new DefaultHandler() {

		        // External entities are never loaded
		        @Override
		        public InputSource resolveEntity(String publicId, String systemId) {
		        	return new InputSource(new StringReader(""));
		        }

		        @Override
		        public void startElement(String uri, String localName,
		                String qName, Attributes attributes) throws SAXException {
		        	 // The qName is the name as written in the document, prefix included, so an
		        	 // element matches only when its prefix is literally "ns".
		        	 startNode(qName);
		        }

		        @Override
		        public void endElement(String uri, String localName, String qName)
		                throws SAXException {
		        	endNode(qName);
		        }
		        
		        @Override
		        public void characters(char ch[], int start, int length) throws SAXException {
		        	storeValue(ch, start, length);
		        }
		    };

		    parser.parse(stream, handler);
		}
		catch(Exception e){
			System.out.println(e.getMessage());
			resCode = -1;
			message = "";
			apiVersion = 0;
		}
	}

	/**
	 * Gets the response code.
	 * 
	 * @return the response code (-1 if response or input string is invalid)
	 */
	public int getResCode() {
		return resCode;
	}

	/**
	 * Gets the message.
	 * 
	 * @return the message (empty if response or input string is invalid)
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Gets the api version from the response
	 * 
	 * @return the api version (0 if response or input string is invalid)
	 */
	public int getApiVersion() {
		return apiVersion;
	}
	
	/**
	 * Gets the xml string.
	 * 
	 * @return the xml string
	 */
	public String getXmlString() {
		return xmlString;
	}
	
	/**
	 * Sets the fields of the response for the tag of the xml string
	 * 
	 * @param qName the q name
	 * @param value the value
	 */
	protected void setStatusNode(String qName, boolean value) {
		// Case is ignored. Any other element leaves all three flags unchanged.
		if (qName.equalsIgnoreCase("ns:ResCode"))
			mTagResCode = value;
		else if (qName.equalsIgnoreCase("ns:Description"))
			mTagMessage = value;
		else if (qName.equalsIgnoreCase("ns:ApiVersion"))
			mTagApi = value;
	}

	/**
	 * Sets the fields of the response for the starting tag of the xml string
	 * 
	 * @see #setStatusNode(String, boolean)
	 * @param qName the q name
	 */
	protected void startNode(String qName) {
		setStatusNode(qName, true);
	}

	/**
	 * Sets the fields of the response for the ending tag of the xml string
	 * 
	 * @see #setStatusNode(String, boolean)
	 * @param qName the q name
	 */
	protected void endNode(String qName) {
		setStatusNode(qName, false);
	}

	/**
	 * Sets the current fields with the characters extracted from the
	 * corresponding XML string
	 * 
	 * @param ch the ch
	 * @param start the start
	 * @param length the length
	 */
	protected void storeValue(char ch[], int start, int length) {
		// Text is not trimmed, so "<ns:ResCode> 0 </ns:ResCode>" gives " 0 ". Integer.parseInt
		// rejects that, and the constructor's catch sets resCode to -1.
		String value = new String(ch, start, length);
		
		if(mTagResCode)
			resCode = Integer.parseInt(value);
		
		if(mTagMessage)
			message = message + value;
		
		if(mTagApi)
			apiVersion = Integer.parseInt(value);
	}

}
