package test;

import lz77.CustomDeflateCompressor;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Each input goes through three steps that share files. Compress writes the .out file, decompress
 * reads it and writes the Result file, and the result test compares that with the input. So the
 * result test passes only after the other two have run.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomDeflateCompressorTest {

	@Test
	public void testSimpleCompress() {
		SlidingWindowTestHelper.testCompressFile("src/test/SimpleTest.txt", new CustomDeflateCompressor());
    }
	
	@Test
	public void testSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/SimpleTest.txt", new CustomDeflateCompressor());
    }
	
	@Test
	public void testSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/SimpleTest.txt");
    }
	
	
	@Test
	public void testExtendedSimpleCompress() {
    	SlidingWindowTestHelper.testCompressFile("src/test/ExtendedSimpleTest.txt", new CustomDeflateCompressor());
    }
	
	@Test
	public void testExtendedSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/ExtendedSimpleTest.txt", new CustomDeflateCompressor());
    }
	
	@Test
	public void testExtendedSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/ExtendedSimpleTest.txt");
    }
	
	
	@Test
	public void testAdvancedCompress() {		
		SlidingWindowTestHelper.testCompressFile("src/test/AdvancedTest.txt", new CustomDeflateCompressor());
	}
	
	@Test
	public void testAdvancedDecompress() {
		SlidingWindowTestHelper.testDecompressFile("src/test/AdvancedTest.txt", new CustomDeflateCompressor());
	}
	
	@Test
	public void testAdvancedResult()	{
		SlidingWindowTestHelper.checkResult("src/test/AdvancedTest.txt");
	}
}
