/*
 * Supplies the shared steps of the round-trip tests. It derives the compressed and Result paths
 * from an input path, compresses into the first, decompresses from it into the second, and
 * compares the Result with the input, turning any failure into a JUnit failure. roundTrip does
 * compress and decompress in memory instead, feeding compressed bytes back one at a time.
 */
package test;

import commons.ICustomCompressor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

import org.apache.log4j.Logger;
import org.junit.Assert;

import test.comparison.InputStreamComparator;

public class SlidingWindowTestHelper {
	private static Logger log = Logger.getLogger(SlidingWindowTest.class.getSimpleName());
	
	public static String getCompressedFilename(String filename)
	{
		// Swaps the last three characters for "out", so "src/test/SimpleTest.txt" becomes
		// "src/test/SimpleTest.out"; a three-letter extension is assumed.
		return filename.substring(0, filename.length() -3) + "out";
	}
	
	public static String getResultFilename(String filename)
	{
		String extension = filename.substring(filename.lastIndexOf(".") + 1);
		// Drops the dot and three-letter extension and appends Result plus the extension:
		// "src/test/ImageTest.bmp" gives "src/test/ImageTestResult.bmp".
		return filename.substring(0, filename.length() -4) + "Result." + extension;
	}
	
	public static void testCompressFile(String filename, ICustomCompressor compressor)
	{
		String output = getCompressedFilename(filename);
        try {
        	// Any exception fails the test with its message; the written file is what
        	// testDecompressFile later reads.
        	compressor.compressFile(filename, output);
		} catch (IOException e) {
			Assert.fail(e.getMessage());
		} catch (InterruptedException e) {
			Assert.fail(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.getMessage());
		}
	}
	
	public static void testDecompressFile(String filename, ICustomCompressor compressor)
	{
		String input = getCompressedFilename(filename);
		String output = getResultFilename(filename);
        try {
        	compressor.decompressFile(input, output);
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.getMessage());
		}
	}
	
	public static void checkResult(String filename)
	{
		 try {
		    	log.info("testDecompressedOutput: " + filename);
		    	String result = getResultFilename(filename);
		    	try (FileInputStream original = new FileInputStream(filename);
		    			FileInputStream decompressed = new FileInputStream(result)) {
		    	Comparator<InputStream> cmp = new  InputStreamComparator();
		    	// Passes only on 0, which the comparator returns for equal length and equal bytes;
		    	// AssertionError is not an Exception, so it passes the catches below unchanged.
		    	Assert.assertTrue("Datei Inhalt nicht identisch ("+filename+", "+result+")", cmp.compare(original,decompressed)==0);
		    	}
			} 
		 catch (FileNotFoundException e) {
		     Assert.fail(e.getMessage());
			} 
		 catch (IOException e) {
		     Assert.fail(e.getMessage());
			} catch (Exception e) {
				Assert.fail(e.getMessage());
			}
	}

	/**
	 * Compresses data in memory and decompresses it again with the same compressor. The
	 * compressed bytes are handed on one a read, as a slow stream would, so that short reads
	 * show up.
	 */
	public static byte[] roundTrip(byte[] data, ICustomCompressor compressor) throws Exception
	{
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		compressor.compress(new ByteArrayInputStream(data), compressed);
		// Caps every bulk read at one byte; FilterInputStream.read(byte[]) routes through this
		// method too, so a decompressor that expects full reads gets short ones.
		InputStream slow = new FilterInputStream(new ByteArrayInputStream(compressed.toByteArray())) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		};
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		compressor.decompress(slow, result);
		return result.toByteArray();
	}
}
