/*
 * Puts SlidingWindow behind the AbstractCompressor interface and a command-line entry point. Each
 * compress or decompress call builds a fresh SlidingWindow over the given input with the stored
 * sizes and runs it into the output. Compress also keeps that window's tally of tuple values for
 * getByteOccurrence. The sizes set the window length and the byte width of the offset and length
 * fields. The reading side therefore needs the same window size, and a preview size that gives the
 * same length width.
 */
package lz77;

import commons.AbstractCompressor;
import commons.ICustomCompressor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Vereinfachte Klasse für den Algorithmus LZ77, die Implementierung liegt in
 * SlidingWindow.
 * 
 * Dekomprimieren muss immer mit gleicher Fenster-Größe geschehen
 * 
 */

public class Lz77 extends AbstractCompressor implements ICustomCompressor {

    private int windowSize = 128;
    private int previewSize = 16;

    /**
     * Stays null until compress has run, and holds the counts from the latest compress only.
     */
    private Map<Integer, Integer> byteOccurrenceMap;

    public Lz77(final Integer window, final Integer preview) {
	this(window.intValue(), preview.intValue());
    }

    public Lz77(final int window, final int preview) {
	windowSize = window;
	previewSize = preview;
    }

    public Lz77() {
    }

    public Map<Integer, Integer> getByteOccurrence() {
	return byteOccurrenceMap;
    }

    @Override
    public OutputStream compress(final InputStream in, final OutputStream out)
		throws IOException, InterruptedException {
	final SlidingWindow sw = new SlidingWindow(in, windowSize, previewSize);
	sw.compress(out);
	byteOccurrenceMap = sw.getByteOccurrenceMap();
	return out;
    }

    @Override
    public OutputStream decompress(final InputStream in, final OutputStream out)
		throws IOException {
	final SlidingWindow sw = new SlidingWindow(in, windowSize, previewSize);
	sw.decompress(out);
	return out;
    }

    public static void main(final String[] args) {
	try {
	    if (args.length == 0) {
		printUsage();
	    }
	    else {
		// -c expects the input file, output file, window size and preview size, five arguments in
		// all.
		if (args[0].equals("-c")) {
		    if (args.length == 5) {
			new Lz77(Integer.parseInt(args[3]), Integer.parseInt(args[4]))
				.compressFile(args[1], args[2]);
		    }
		    else {
			printUsage();
		    }
		}
		else if (args[0].equals("-d")) {
		    if (args.length == 4) {
			// -d takes no preview size: the default 16, like any preview up to 256, reads one-byte
			// length fields.
			new Lz77(Integer.parseInt(args[3]), 16).decompressFile(args[1], args[2]);
		    }
		    else {
			printUsage();
		    }

		}
		else {
		    printUsage();
		}
	    }
	}
	catch (final IOException e) {
	    e.printStackTrace();
	}
	catch (final InterruptedException e) {
	    e.printStackTrace();
	}
    }

    @Override
    public String toString() {
	return "Eigener Lz77(" + windowSize + ", " + previewSize + ")";
    }

    private static void printUsage() {
	System.out.printf("\nusage:\n"
		+ "lz77 -c <Eingabedatei> <Ausgabedatei> <Windowsize> <Previewsize>\n"
		+ "lz77 -d <Eingabedatei> <Ausgabedatei> <Windowsize> \n");
    }

}
