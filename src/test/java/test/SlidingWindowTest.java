/*
 * Runs Lz77 round trips on ExtendedSimpleTest.txt and AdvancedTest.txt, each input with its own
 * constructor arguments (1024, 512 and 256, 128). The Compress and Decompress tests of one input
 * pass the same pair, since Decompress reads the file Compress wrote.
 */
package test;

import lz77.Lz77;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order runs Advanced before ExtendedSimple, and Compress, Decompress, Result within each.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SlidingWindowTest
{
	@Test
	public void testExtendedSimpleCompress() {
    	SlidingWindowTestHelper.testCompressFile("src/test/ExtendedSimpleTest.txt", new Lz77(1024, 512));
    }
	
	@Test
	public void testExtendedSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/ExtendedSimpleTest.txt", new Lz77(1024, 512));
    }
	
	@Test
	public void testExtendedSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/ExtendedSimpleTest.txt");
    }
	
	
	@Test
	public void testAdvancedCompress() {
		SlidingWindowTestHelper.testCompressFile("src/test/AdvancedTest.txt", new Lz77(256, 128));
	}
	
	@Test
	public void testAdvancedDecompress() {
		SlidingWindowTestHelper.testDecompressFile("src/test/AdvancedTest.txt", new Lz77(256, 128));
	}
	
	@Test
	public void testAdvancedResult()	{
		SlidingWindowTestHelper.checkResult("src/test/AdvancedTest.txt");
	}
}
