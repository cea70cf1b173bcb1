/*
 * Checks the generated schema object factories. Parsed or created DOM elements are turned into the
 * package's root interfaces; anything else gives null or an UnmarshalException. The first test
 * goes through one package in detail, using a document parsed into the XMLDocument class. The
 * second drives every package through reflection from a table of package, root interface and root
 * element name.
 */
package oracle.wlm.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.bind.UnmarshalException;

import oracle.wlm.schemas.policyset.ObjectFactory;
import oracle.wlm.schemas.policyset.SvrPoolType;
import oracle.wlm.schemas.policyset.WLMPolicySet;
import oracle.wlm.schemas.wlmcommon.MsgType;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ObjectFactoryTest
{
  @Test
  public void policySetIsUnmarshalledAndObjectsAreCreatedInTheOwnerDocument() throws Exception
  {
    DOMParser parser = new DOMParser();
    // Makes the parser build its document as XMLDocument, which the cast below and the factory
    // rely on.
    parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                       XMLDocument.class.getName());
    // Expands nodes at parse time instead of on first access.
    parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    parser.parse(new InputSource(new StringReader(
      "<WLMPolicySet xmlns='urn:wlm' name='day'><SvrPool>p1</SvrPool></WLMPolicySet>")));
    XMLDocument doc = (XMLDocument)parser.getDocument();

    ObjectFactory factory = new ObjectFactory();
    // The root comes back as a WLMPolicySet that still exposes its attribute and text.
    Element root = (Element)factory.unmarshal(doc.getDocumentElement());
    assertTrue(root instanceof WLMPolicySet);
    assertEquals("day", root.getAttribute("name"));
    assertEquals("p1", root.getTextContent());
    // The child SvrPool element is not a root, so it gives null.
    assertNull(factory.unmarshal(doc.getDocumentElement().getFirstChild()));
    assertTrue(factory.newInstance(WLMPolicySet.class) instanceof WLMPolicySet);
    // newInstance gives null for a type that is not a root.
    assertNull(factory.newInstance(SvrPoolType.class));
    // With the owner document set, created objects become nodes of that document.
    factory.setOwnerDocument(doc);
    assertSame(doc, ((Node)factory.createSvrPoolType()).getOwnerDocument());
    assertEquals("x", ((Node)new oracle.wlm.schemas.wlmcommon.ObjectFactory()
                       .createMsgPartTypeStrParm("x")).getTextContent());
  }

  @Test
  public void eachFactoryUnmarshalsOnlyItsOwnRootElement() throws Exception
  {
    // package, root interface, root element name
    String[][] roots = {
      { "metrics", "WLMMetrics", "WLMMetrics" },
      { "policyset", "WLMPolicySet", "WLMPolicySet" },
      { "recommendations", "WLMRecommendations", "WLMRecommendations" },
      { "resallocationinput", "RescAllocInput", "RescAlloc_Input" },
      { "resallocationset", "RescAllocSet", "RescAllocSet" },
      { "status", "WLMSystemStatus", "WLMSystemStatus" },
      { "whatifinput", "WhatIfInput", "WhatIf_Input" },
      { "whatifoutput", "WhatIfResults", "WhatIf_Results" } };
    XMLDocument doc = new XMLDocument();
    for (String[] r : roots)
    {
      String pkg = "oracle.wlm.schemas." + r[0] + ".";
      Class<?> rootInterface = Class.forName(pkg + r[1]);
      Object factory = Class.forName(pkg + "ObjectFactory").getConstructor().newInstance();
      Method unmarshal = factory.getClass().getMethod("unmarshal", Node.class);
      Object created = factory.getClass().getMethod("newInstance", Class.class)
                       .invoke(factory, rootInterface);

      // An element with the root name yields the root interface. So does an object the factory
      // made itself.
      assertTrue(r[0], rootInterface.isInstance(unmarshal.invoke(factory, doc.createElementNS(null, r[2]))));
      assertTrue(r[0], rootInterface.isInstance(unmarshal.invoke(factory, created)));
      // The interface name plus Type is never accepted.
      assertNull(r[0], unmarshal.invoke(factory, doc.createElementNS(null, r[1] + "Type")));
      // Where the element name differs from the interface name, the interface name alone is also
      // refused.
      if (!r[1].equals(r[2]))
        assertNull(r[0], unmarshal.invoke(factory, doc.createElementNS(null, r[1])));
      try
      {
        // An element from a plain Xerces document makes unmarshal throw UnmarshalException, which
        // reflection wraps in InvocationTargetException.
        unmarshal.invoke(factory, new DocumentImpl().createElementNS(null, r[2]));
        fail(r[0]);
      }
      catch (InvocationTargetException e)
      {
        assertTrue(r[0], e.getCause() instanceof UnmarshalException);
      }
    }
    // The common factory has no root element: MsgType gives null both from an element and from
    // newInstance.
    oracle.wlm.schemas.wlmcommon.ObjectFactory common = new oracle.wlm.schemas.wlmcommon.ObjectFactory();
    assertNull(common.unmarshal(doc.createElementNS(null, "MsgType")));
    assertNull(common.newInstance(MsgType.class));
  }
}
