/*
 * Adapts each compressor's stream methods to work on files. Both path methods open buffered file
 * streams, pass them to the subclass's compress or decompress, and then close the input and the
 * output.
 */
package commons;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Komprimieren und Dekomprimieren von Dateien über compress und decompress
 * 
 */

public abstract class AbstractCompressor implements ICustomCompressor {

    @Override
    public void compressFile(final String in, final String out)
	    throws IOException, InterruptedException {
	// gepuffert, da SlidingWindow byteweise liest und schreibt
	final InputStream input = new BufferedInputStream(new FileInputStream(in));
	final OutputStream output = new BufferedOutputStream(new FileOutputStream(out));
	this.compress(input, output);
	// Closing the BufferedOutputStream flushes its remaining buffered bytes. Until then, part of
	// the result may not have reached the file.
	input.close();
	output.close();
    }

    @Override
    public void decompressFile(final String in, final String out)
	    throws IOException {
	final InputStream input = new BufferedInputStream(new FileInputStream(in));
	final OutputStream output = new BufferedOutputStream(new FileOutputStream(out));
	this.decompress(input, output);
	input.close();
	output.close();
    }
}
