/*
 * Runs the CustomDeflateWrapper round trip on a binary bitmap, writing ImageTest.out and
 * ImageTestResult.bmp, then compares the result with the input byte for byte.
 */
package test;

import deflate.CustomDeflateWrapper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ImageTests {
	@Test
	public void testImageCompress() {
		SlidingWindowTestHelper.testCompressFile("src/test/ImageTest.bmp", new CustomDeflateWrapper());
    }
	
	@Test
	public void testImageDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/ImageTest.bmp", new CustomDeflateWrapper());
    }
	
	@Test
	public void testImageResult() {
    	SlidingWindowTestHelper.checkResult("src/test/ImageTest.bmp");
    }
}
