/*
 * Builds empty content objects for this schema package, each tied to one XML owner document. Every
 * create method passes the factory's current ownerDocument to the matching Impl constructor, so a
 * setOwnerDocument call changes only the objects created after it. Three overloads set a value on
 * the new message part before returning it. newInstance and unmarshal return null for every input,
 * and getProperty and setProperty keep no state.
 */
package oracle.wlm.schemas.wlmcommon;

import java.io.File;
import java.util.Calendar;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

/**
 * ObjectFactory provides factory methods to create objects for the corresponding schemas.
 */

public class ObjectFactory
{
   public ObjectFactory()
   {
      // A new factory starts with its own empty document, and every object it creates shares that
      // document until setOwnerDocument replaces it.
      ownerDocument = new XMLDocument();
   }

   public SysMetricsType createSysMetricsType()
   {
      return new SysMetricsTypeImpl(ownerDocument);
   }

   public PCProjectionsType createPCProjectionsType()
   {
      return new PCProjectionsTypeImpl(ownerDocument);
   }

   public AllocationSetType createAllocationSetType()
   {
      return new AllocationSetTypeImpl(ownerDocument);
   }

   public SliceCPUCountType createSliceCPUCountType()
   {
      return new SliceCPUCountTypeImpl(ownerDocument);
   }

   public ActionType createActionType()
   {
      return new ActionTypeImpl(ownerDocument);
   }

   public CGMappingType createCGMappingType()
   {
      return new CGMappingTypeImpl(ownerDocument);
   }

   /**
    * The nested allocation type is built through the nested Impl class of CGMappingTypeImpl, using
    * the same owner document as the top-level types.
    */
   public CGMappingType.AllocationType createCGMappingTypeAllocationType()
   {
      return new CGMappingTypeImpl.AllocationTypeImpl(ownerDocument);
   }

   public PerfObjectiveType createPerfObjectiveType()
   {
      return new PerfObjectiveTypeImpl(ownerDocument);
   }

   public RsrcMetricType createRsrcMetricType()
   {
      return new RsrcMetricTypeImpl(ownerDocument);
   }

   public RcmdAllocationType createRcmdAllocationType()
   {
      return new RcmdAllocationTypeImpl(ownerDocument);
   }

   public ErrorMsgType createErrorMsgType()
   {
      return new ErrorMsgTypeImpl(ownerDocument);
   }

   public SvrPoolSizeType createSvrPoolSizeType()
   {
      return new SvrPoolSizeTypeImpl(ownerDocument);
   }

   public MsgType createMsgType()
   {
      return new MsgTypeImpl(ownerDocument);
   }

   public MsgPartType createMsgPartType()
   {
      return new MsgPartTypeImpl(ownerDocument);
   }

   public MsgPartType.StrParm createMsgPartTypeStrParm( String value)
   {
      // Builds the same object as the no-argument overload, then sets its value, so
      // createMsgPartTypeStrParm("x") equals createMsgPartTypeStrParm() followed by setValue("x").
      MsgPartType.StrParm elem = new MsgPartTypeImpl.StrParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   public MsgPartType.StrParm createMsgPartTypeStrParm()
   {
      return new MsgPartTypeImpl.StrParmImpl(ownerDocument);
   }

   public MsgPartType.NumParm createMsgPartTypeNumParm( double value)
   {
      // Works the same way for the numeric part: it builds the object, hands the double to
      // setValue, then returns it.
      MsgPartType.NumParm elem = new MsgPartTypeImpl.NumParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   public MsgPartType.NumParm createMsgPartTypeNumParm()
   {
      return new MsgPartTypeImpl.NumParmImpl(ownerDocument);
   }

   public MsgPartType.DTParm createMsgPartTypeDTParm( Calendar value)
   {
      // Works the same way for the date-time part: the Calendar goes to setValue as the caller
      // gave it.
      MsgPartType.DTParm elem = new MsgPartTypeImpl.DTParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   public MsgPartType.DTParm createMsgPartTypeDTParm()
   {
      return new MsgPartTypeImpl.DTParmImpl(ownerDocument);
   }

   public ResultsType createResultsType()
   {
      return new ResultsTypeImpl(ownerDocument);
   }

   public AllocationType createAllocationType()
   {
      return new AllocationTypeImpl(ownerDocument);
   }

   /**
    * No Java content interfaces are registered in this schema, so this always returns null.
    */
   public Object newInstance (Class javaContentInterface) throws JAXBException
   {
      String elemName;

      // getName throws NullPointerException for a null argument, so null fails instead of
      // returning null.
      elemName = javaContentInterface.getName();

      return null;
   }

   /**
    * Properties are not stored, so this returns null for any key, even after setProperty.
    */
   public Object getProperty(String s) { return null; }

   public void setProperty(String s, Object ob) { }


   /**
    * No root elements are registered in this schema, so this always returns null.
    */
   public Object unmarshal(Node node) throws UnmarshalException
   {
      String elemName;
      // The node must be non-null, because getLocalName is called on it before the null return.
      elemName = node.getLocalName();
      return null;
   }

   /**
    * Set the owner document of the objects being created to the XML document "doc".
    */
   public void setOwnerDocument(XMLDocument doc)
   {
      // Only the field is replaced, and objects created earlier are left as they were. A null doc
      // is stored too and then passed to later constructors.
      ownerDocument = doc;
   }

   /**
    * Return the current owner document that is currently being used to construct any new
    * objects that are created.
    */
   public XMLDocument getOwnerDocument()
   {
      return ownerDocument;
   }

   public Object getSchemaLocation() throws Exception
   {
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/whatifoutput/WhatIf_Output.xsd").toURI().toURL();
   }

   /**
    * Read on every create call and replaced only by setOwnerDocument.
    */
   private XMLDocument ownerDocument;
}
