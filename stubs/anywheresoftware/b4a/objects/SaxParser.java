// Stand-in for the B4A XmlSax library: a SAX parser that raises <event>_startelement and
// <event>_endelement on the module, with the names of the enclosing elements in Parents.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
    public List Parents;
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
        Parents = new List();
        Parents.Initialize();
    }

    public void Parse(InputStream input, String eventName) throws Exception {
        String event = eventName.toLowerCase(BA.cul);
        SAXParserFactory.newInstance().newSAXParser().parse(input, new DefaultHandler() {
            private StringBuilder text = new StringBuilder();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                AttributesWrapper wrapper = new AttributesWrapper();
                wrapper.setObject(attributes);
                ba.raiseEvent(null, event + "_startelement", uri, qName, wrapper);
                Parents.Add(qName);
                text = new StringBuilder();
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                Parents.RemoveAt(Parents.getSize() - 1);
                StringBuilderWrapper wrapper = new StringBuilderWrapper();
                wrapper.setObject(text);
                ba.raiseEvent(null, event + "_endelement", uri, qName, wrapper);
                text = new StringBuilder();
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.append(ch, start, length);
            }
        });
    }

    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
    }
}
