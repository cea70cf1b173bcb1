package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerificationUtilTest
{
  private static int cmp(String v1, String v2)
  {
    return VerificationUtil.compareVersions(v1, v2, "-");
  }

  @Test
  public void versionsCompareByNumbersPerComponent()
  {
    assertTrue(cmp("5.10", "5.9") > 0);
    assertTrue(cmp("1.0.9-1", "1.0.9-2") < 0);
    assertTrue(cmp("5.2.15-2+b8", "5.0") > 0);
    assertEquals(0, cmp("5.0", "5.0.0"));
    assertTrue(cmp("2.6.18-8.el5", "2.6.18-8") > 0);
    assertTrue(VerificationUtil.isVersionPost("12.1.0.2.0", "12.1"));
    assertFalse(VerificationUtil.isVersionPost("11.2.0.4", "12.1"));
    assertFalse(VerificationUtil.isVersionPost(null, "12.1"));
  }

  @Test
  public void rangesHonourTheirBounds() throws Exception
  {
    RangeOfValue r = new RangeOfValue("[1.2,2.0)");
    assertTrue(r.contains("1.2"));
    assertTrue(r.contains("1.10"));
    assertFalse(r.contains("2.0"));
    assertFalse(r.contains("1.1.9"));
    assertTrue(new RangeOfValue("(1.2,]").contains("1.2.1"));
    assertFalse(new RangeOfValue("(1.2,]").contains("1.2"));
    try
    {
      r.contains("");
      throw new AssertionError("empty version accepted");
    }
    catch (InvalidRangeManipulationException expected)
    {
    }
  }

  @Test(expected = IllegalArgumentException.class)
  public void malformedRangeIsRejected()
  {
    new RangeOfValue("1.2-2.0");
  }

  @Test
  public void packedOutputUnpacks()
  {
    String packed = VerificationUtil.packVerificationOutput("line1\nmtu 9000", 3);
    assertEquals("line1\nmtu 9000", VerificationUtil.fetchVerificationValue(packed));
    assertEquals("3", VerificationUtil.fetchVerificationResult(packed));
    assertEquals("", VerificationUtil.fetchVerificationValue(null));
    assertNull(VerificationUtil.fetchVerificationResult(null));
  }
}
