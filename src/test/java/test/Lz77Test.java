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
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		Assert.assertArrayEquals(data, SlidingWindowTestHelper.roundTrip(data, new Lz77()));
	}

	@Test
	public void testCommandLineRoundTrip() throws Exception {
		File compressed = File.createTempFile("Lz77Test", ".out");
		File result = File.createTempFile("Lz77Test", ".txt");
		Lz77.main(new String[] { "-c", "src/test/AdvancedTest.txt", compressed.getPath(), "128", "16" });
		Lz77.main(new String[] { "-d", compressed.getPath(), result.getPath(), "128" });
		Assert.assertArrayEquals(Files.readAllBytes(new File("src/test/AdvancedTest.txt").toPath()),
				Files.readAllBytes(result.toPath()));
		compressed.delete();
		result.delete();
	}
}
