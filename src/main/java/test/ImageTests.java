package test;

import deflate.CustomDeflateWrapper;

import org.junit.Test;

/**
 * For the .bmp input the helper names the files ImageTest.out and ImageTestResult.bmp, and the
 * comparison is bytewise.
 */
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
