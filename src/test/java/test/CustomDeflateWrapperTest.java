/*
 * Runs CustomDeflateWrapper through a file round trip on three text inputs: one test compresses
 * each input to its .out path, one decompresses that file to its Result path, and one compares the
 * Result file with the original byte for byte. The steps share nothing but those files on disk, so
 * each later step relies on the earlier one having run first.
 */
package test;

import deflate.CustomDeflateWrapper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order puts Compress before Decompress before Result for each input (C < D < R), and runs
 * the inputs as Advanced, ExtendedSimple, then Simple.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomDeflateWrapperTest {
	@Test
	public void testSimpleCompress() {
		SlidingWindowTestHelper.testCompressFile("src/test/SimpleTest.txt", new CustomDeflateWrapper());
    }
	
	@Test
	public void testSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/SimpleTest.txt", new CustomDeflateWrapper());
    }
	
	@Test
	public void testSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/SimpleTest.txt");
    }
	
	
	@Test
	public void testExtendedSimpleCompress() {
    	SlidingWindowTestHelper.testCompressFile("src/test/ExtendedSimpleTest.txt", new CustomDeflateWrapper());
    }
	
	@Test
	public void testExtendedSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/ExtendedSimpleTest.txt", new CustomDeflateWrapper());
    }
	
	@Test
	public void testExtendedSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/ExtendedSimpleTest.txt");
    }
	
	
	@Test
	public void testAdvancedCompress() {		
		SlidingWindowTestHelper.testCompressFile("src/test/AdvancedTest.txt", new CustomDeflateWrapper());
	}
	
	@Test
	public void testAdvancedDecompress() {
		SlidingWindowTestHelper.testDecompressFile("src/test/AdvancedTest.txt", new CustomDeflateWrapper());
	}
	
	@Test
	public void testAdvancedResult()	{
		SlidingWindowTestHelper.checkResult("src/test/AdvancedTest.txt");
	}
}
