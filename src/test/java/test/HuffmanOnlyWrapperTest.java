/*
 * Does the same compress, decompress and compare round trip as the deflate wrapper tests, but with
 * HuffmanOnlyWrapper, over the same three text files. Paths are derived from the input name alone,
 * so this class writes the same .out and Result files the other classes write, and its Result
 * checks count on its own Decompress tests having run just before.
 */
package test;

import deflate.HuffmanOnlyWrapper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Ascending name order is what runs each Compress before its Decompress and that before its
 * Result; renaming a method can change this.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HuffmanOnlyWrapperTest {
	@Test
	public void testSimpleCompress() {
		SlidingWindowTestHelper.testCompressFile("src/test/SimpleTest.txt", new HuffmanOnlyWrapper());
    }
	
	@Test
	public void testSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/SimpleTest.txt", new HuffmanOnlyWrapper());
    }
	
	@Test
	public void testSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/SimpleTest.txt");
    }
	
	
	@Test
	public void testExtendedSimpleCompress() {
    	SlidingWindowTestHelper.testCompressFile("src/test/ExtendedSimpleTest.txt", new HuffmanOnlyWrapper());
    }
	
	@Test
	public void testExtendedSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/ExtendedSimpleTest.txt", new HuffmanOnlyWrapper());
    }
	
	@Test
	public void testExtendedSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/ExtendedSimpleTest.txt");
    }
	
	
	@Test
	public void testAdvancedCompress() {		
		SlidingWindowTestHelper.testCompressFile("src/test/AdvancedTest.txt", new HuffmanOnlyWrapper());
	}
	
	@Test
	public void testAdvancedDecompress() {
		SlidingWindowTestHelper.testDecompressFile("src/test/AdvancedTest.txt", new HuffmanOnlyWrapper());
	}
	
	@Test
	public void testAdvancedResult()	{
		SlidingWindowTestHelper.checkResult("src/test/AdvancedTest.txt");
	}
}
