/*
 * Runs Lz77, built with 32768 and 1024, through the compress, decompress and compare round trip on
 * SimpleTest.txt. Each step builds a new Lz77 with the same arguments, so only the files carry
 * state between steps.
 */
package test;

import lz77.Lz77;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SimpleSlidingWindowTest {
    @Test
    public void testSimpleCompress() {
    	SlidingWindowTestHelper.testCompressFile("src/test/SimpleTest.txt", new Lz77(32768, 1024));
    }
    
    @Test
    public void testSimpleDecompress() {
    	SlidingWindowTestHelper.testDecompressFile("src/test/SimpleTest.txt", new Lz77(32768, 1024));
    }
    
    @Test
    public void testSimpleResult() {
    	SlidingWindowTestHelper.checkResult("src/test/SimpleTest.txt");
    }
}
