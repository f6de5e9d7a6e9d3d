/*
 * Runs CustomDeflateCompressor over three text inputs through the shared helper, each as a
 * compress, decompress and result step that hand files on to each other. Two more tests work in
 * memory. One requires the compressor's output to equal plain Lz77 output passed through
 * HuffmanOnlyWrapper. The other round-trips the data with constructor arguments 1024 and 300
 * through a stream that yields one byte per read.
 */
package test;

import deflate.HuffmanOnlyWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import lz77.CustomDeflateCompressor;
import lz77.Lz77;

import org.junit.Assert;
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

	/**
	 * With names sorted ascending, Compress, Decompress and Result fall in that order within each
	 * input's group, which keeps the three steps in sequence.
	 */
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

	
	@Test
	public void testHuffmanOnlyOverLz77() throws Exception {
		// This test reads the input itself and writes no files, so it does not depend on the other
		// tests having run.
		byte[] data = Files.readAllBytes(Paths.get("src/test/AdvancedTest.txt"));
		ByteArrayOutputStream lz77 = new ByteArrayOutputStream();
		new Lz77().compress(new ByteArrayInputStream(data), lz77);
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		new HuffmanOnlyWrapper().compress(new ByteArrayInputStream(lz77.toByteArray()), expected);
		ByteArrayOutputStream actual = new ByteArrayOutputStream();
		new CustomDeflateCompressor().compress(new ByteArrayInputStream(data), actual);
		// All three objects use default constructors, so this equality breaks if the defaults or
		// the encoding of either stage drift apart from the combined compressor.
		Assert.assertArrayEquals(expected.toByteArray(), actual.toByteArray());
	}
	
	@Test
	public void testTwoByteFieldsRoundTrip() throws Exception {
		byte[] data = Files.readAllBytes(Paths.get("src/test/AdvancedTest.txt"));
		// One instance both compresses and decompresses, so both sides use the arguments 1024 and
		// 300.
		Assert.assertArrayEquals(data, SlidingWindowTestHelper.roundTrip(data, new CustomDeflateCompressor(1024, 300)));
	}
}
