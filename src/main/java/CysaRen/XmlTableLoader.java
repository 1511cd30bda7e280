/*
 * Loads a table of named regions from XML: the constructor parses the document opened from s1,
 * reads each element whose tag is xmlNames[3], turns four integer attributes into a region via
 * getRegion on a RenderContext built from s, and stores it under the element's xmlNames[4]
 * attribute. getEntry then reads the finished map. Tag and attribute names come from the xmlNames
 * table built in the static block.
 */
package CysaRen;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlTableLoader
{
    public XmlTableLoader(String s, String s1)
        throws CommandException
    {
        boolean flag = CommandException.debug;
        entries = new HashMap();
        entryFactory = new RenderContext(s, false, 2);
        try
        {
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            // External general and parameter entities and external DTD loading are turned off, so
            // the parser does not fetch outside resources the document names.
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentbuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document document = documentbuilder.parse(ConfigReader.openStream(s1));
            NodeList nodelist = document.getElementsByTagName(xmlNames[3]);
            for(int i = 0; (flag && i == 0) || i < nodelist.getLength(); i++)
            {
                Element element = (Element)nodelist.item(i);
                String s2 = element.getAttribute(xmlNames[4]);
                int j = Integer.parseInt(element.getAttribute(""));
                int k = Integer.parseInt(element.getAttribute(""));
                int l = Integer.parseInt(element.getAttribute(xmlNames[2]));
                int i1 = Integer.parseInt(element.getAttribute(xmlNames[0]));
                // A repeated name replaces the earlier region, since HashMap.put keeps the last
                // value.
                entries.put(s2, entryFactory.getRegion(j, k, l, i1));
            }

        }
        catch(Exception exception)
        {
            // Any failure, such as a parse error or a non-numeric attribute making parseInt throw,
            // becomes a CommandException with message xmlNames[1] and the original cause.
            throw new CommandException(xmlNames[1], exception);
        }
    }

    public RenderContext getEntry(String s)
    {
        // Returns null for a name that was not loaded.
        return (RenderContext)entries.get(s);
    }

    private RenderContext entryFactory;
    private HashMap entries;
    private static final String xmlNames[];

    static 
    {
        // Decode the XOR-masked string table.
        String as[] = { "", "", "", "", "" };
        // Each string is XORed character by character with a key cycling through five values by
        // index modulo 5, then interned.
        for(int i = 0; i < as.length; i++)
        {
            char ac[] = as[i].toCharArray();
            int j = 0;
            while (j < ac.length)
            {
                char c2;
                switch(j % 5)
                {
                case 0:
                    c2 = '0';
                    break;

                case 1:
                    c2 = '\005';
                    break;

                case 2:
                    c2 = 'G';
                    break;

                case 3:
                    c2 = '\177';
                    break;

                default:
                    c2 = '&';
                    break;
                }
                ac[j] = (char)(ac[j] ^ c2);
                j++;
            }
            as[i] = (new String(ac)).intern();
        }
        xmlNames = as;
    }
}
