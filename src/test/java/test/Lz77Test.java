/*
 * Tests Lz77 by comparing decompressed bytes with the original input, through
 * SlidingWindowTestHelper.roundTrip and through the command-line entry point main.
 */
package test;

import java.io.File;
import java.nio.file.Files;

import lz77.Lz77;

import org.junit.Assert;
import org.junit.Test;

public class Lz77Test {
	@Test
	public void testAllByteValuesRoundTrip() throws Exception {
		byte[] data = new byte[768];
		// With 768 bytes, (byte) i wraps every 256, so each byte value appears three times; i =
		// 256 gives 0 again.
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		Assert.assertArrayEquals(data, SlidingWindowTestHelper.roundTrip(data, new Lz77()));
	}

	@Test
	public void testOffsetsAbove32767RoundTrip() throws Exception {
		byte[] data = Files.readAllBytes(new File("src/test/SimpleTest.txt").toPath());
		Assert.assertArrayEquals(data, SlidingWindowTestHelper.roundTrip(data, new Lz77(40000, 16)));
	}

	@Test
	public void testCommandLineRoundTrip() throws Exception {
		File compressed = File.createTempFile("Lz77Test", ".out");
		File result = File.createTempFile("Lz77Test", ".txt");
		File expected = File.createTempFile("Lz77Test", ".out");
		// The reference output comes from compressFile with the same 1024 and 16 that main
		// receives, so equal bytes show that main builds the same configuration.
		new Lz77(1024, 16).compressFile("src/test/AdvancedTest.txt", expected.getPath());
		Lz77.main(new String[] { "-c", "src/test/AdvancedTest.txt", compressed.getPath(), "1024", "16" });
		Assert.assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(compressed.toPath()));
		// Decompression gets only 1024 after the paths, and the result must match the original
		// file byte for byte.
		Lz77.main(new String[] { "-d", compressed.getPath(), result.getPath(), "1024" });
		Assert.assertArrayEquals(Files.readAllBytes(new File("src/test/AdvancedTest.txt").toPath()),
				Files.readAllBytes(result.toPath()));
		expected.delete();
		compressed.delete();
		result.delete();
	}
}
