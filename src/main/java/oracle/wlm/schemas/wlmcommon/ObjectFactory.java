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
   /**
    * Each factory starts with its own empty document, shared by every object it creates until
    * setOwnerDocument replaces it.
    */
   public ObjectFactory()
   {
      ownerDocument = new XMLDocument();
   }

   public SysMetricsType createSysMetricsType()
   {
      SysMetricsType elem = new SysMetricsTypeImpl(ownerDocument);

      return elem;
   }

   public PCProjectionsType createPCProjectionsType()
   {
      PCProjectionsType elem = new PCProjectionsTypeImpl(ownerDocument);

      return elem;
   }

   public AllocationSetType createAllocationSetType()
   {
      AllocationSetType elem = new AllocationSetTypeImpl(ownerDocument);

      return elem;
   }

   public SliceCPUCountType createSliceCPUCountType()
   {
      SliceCPUCountType elem = new SliceCPUCountTypeImpl(ownerDocument);

      return elem;
   }

   public ActionType createActionType()
   {
      ActionType elem = new ActionTypeImpl(ownerDocument);

      return elem;
   }

   public CGMappingType createCGMappingType()
   {
      CGMappingType elem = new CGMappingTypeImpl(ownerDocument);

      return elem;
   }

   /**
    * This nested CGMappingType.AllocationType is a different type from the top-level
    * AllocationType made by createAllocationType.
    */
   public CGMappingType.AllocationType createCGMappingTypeAllocationType()
   {
      CGMappingType.AllocationType elem = new CGMappingTypeImpl.AllocationTypeImpl(ownerDocument);

      return elem;
   }

   public PerfObjectiveType createPerfObjectiveType()
   {
      PerfObjectiveType elem = new PerfObjectiveTypeImpl(ownerDocument);

      return elem;
   }

   public RsrcMetricType createRsrcMetricType()
   {
      RsrcMetricType elem = new RsrcMetricTypeImpl(ownerDocument);

      return elem;
   }

   public RcmdAllocationType createRcmdAllocationType()
   {
      RcmdAllocationType elem = new RcmdAllocationTypeImpl(ownerDocument);

      return elem;
   }

   public ErrorMsgType createErrorMsgType()
   {
      ErrorMsgType elem = new ErrorMsgTypeImpl(ownerDocument);

      return elem;
   }

   public SvrPoolSizeType createSvrPoolSizeType()
   {
      SvrPoolSizeType elem = new SvrPoolSizeTypeImpl(ownerDocument);

      return elem;
   }

   public MsgType createMsgType()
   {
      MsgType elem = new MsgTypeImpl(ownerDocument);

      return elem;
   }

   public MsgPartType createMsgPartType()
   {
      MsgPartType elem = new MsgPartTypeImpl(ownerDocument);

      return elem;
   }

   public MsgPartType.StrParm createMsgPartTypeStrParm( String value)
   {
      // The value is set after construction exactly as given; no null check is made here.
      MsgPartType.StrParm elem = new MsgPartTypeImpl.StrParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   /**
    * Unlike the overload above, this leaves the value unset.
    */
   public MsgPartType.StrParm createMsgPartTypeStrParm()
   {
      MsgPartType.StrParm elem = new MsgPartTypeImpl.StrParmImpl(ownerDocument);

      return elem;
   }

   /**
    * The primitive double rules out null, so a value is always set.
    */
   public MsgPartType.NumParm createMsgPartTypeNumParm( double value)
   {
      MsgPartType.NumParm elem = new MsgPartTypeImpl.NumParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   public MsgPartType.NumParm createMsgPartTypeNumParm()
   {
      MsgPartType.NumParm elem = new MsgPartTypeImpl.NumParmImpl(ownerDocument);

      return elem;
   }

   /**
    * The Calendar is passed to setValue as given; no null check is made here.
    */
   public MsgPartType.DTParm createMsgPartTypeDTParm( Calendar value)
   {
      MsgPartType.DTParm elem = new MsgPartTypeImpl.DTParmImpl(ownerDocument);
      elem.setValue( value);

      return elem;
   }
   public MsgPartType.DTParm createMsgPartTypeDTParm()
   {
      MsgPartType.DTParm elem = new MsgPartTypeImpl.DTParmImpl(ownerDocument);

      return elem;
   }

   public ResultsType createResultsType()
   {
      ResultsType elem = new ResultsTypeImpl(ownerDocument);

      return elem;
   }

   public AllocationType createAllocationType()
   {
      AllocationType elem = new AllocationTypeImpl(ownerDocument);

      return elem;
   }

   /**
    * No Java content interfaces are registered in this schema, so this always returns null.
    */
   public Object newInstance (Class javaContentInterface) throws JAXBException
   {
      String elemName;
      Object newInstance = null;

      // getName is still called, so a null Class throws NullPointerException even though the
      // result is always null.
      elemName = javaContentInterface.getName();

      return newInstance;
   }

   public Object getProperty(String s) { return null; }

   public void setProperty(String s, Object ob) { }


   /**
    * No root elements are registered in this schema, so this always returns null.
    */
   public Object unmarshal(Node node) throws UnmarshalException
   {
      String elemName;
      // A null node throws NullPointerException here; any other node, whatever its name, gives
      // null.
      elemName = node.getLocalName();
      return null;
   }

   /**
    * Set the owner document of the objects being created to the XML document "doc".
    */
   public void setOwnerDocument(XMLDocument doc)
   {
      // No null check is made; only objects created after this call get the new document.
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
      // File.toURI does not check that the file exists; the throws clause covers the
      // MalformedURLException that toURL declares.
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/whatifoutput/WhatIf_Output.xsd").toURI().toURL();
   }

   private XMLDocument ownerDocument;
}
