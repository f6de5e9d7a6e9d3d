/*
 * Chains the Lz77 tuple coder with java.util.zip. Compress lets Lz77 write its tuple bytes into a
 * DeflaterOutputStream set to HUFFMAN_ONLY, so the deflate layer only Huffman-codes them and does
 * no string matching of its own. Decompress reverses this by letting Lz77 read its tuples from an
 * InflaterInputStream. Both directions use the one Lz77 held here, so its window and preview sizes
 * must be the same on both sides.
 */
package lz77;

import commons.AbstractCompressor;
import commons.ICustomCompressor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Implementierung für Lz77 & Huffman
 * 
 */

public class CustomDeflateCompressor extends AbstractCompressor implements
ICustomCompressor {

    private Lz77 lz;

    public CustomDeflateCompressor() {
	lz = new Lz77();
    }

    public CustomDeflateCompressor(Integer window, Integer preview) {
	lz = new Lz77(window, preview);
    }

    /**
     * Komprimiert mit Lz77 und Huffman
     */
    @Override
    public OutputStream compress(final InputStream in, final OutputStream out)
		throws IOException, InterruptedException {
	// first compress with lz77, then encode with huffman
	final Deflater deflater = new Deflater();
	deflater.setStrategy(Deflater.HUFFMAN_ONLY);
	final DeflaterOutputStream output = new DeflaterOutputStream(out,
		deflater);
	final OutputStream result = lz.compress(in, output);
	// Closing finishes the deflate stream and writes its trailer; DeflaterOutputStream.close also
	// closes out.
	output.close();
	// A deflater handed to the stream is not ended by close.
	deflater.end();
	return result;
    }

    @Override
    public OutputStream decompress(final InputStream in, final OutputStream out)
		throws IOException {
	final InflaterInputStream input = new InflaterInputStream(in);
	final OutputStream result = lz.decompress(input, out);
	// Closing the inflater stream also closes in.
	input.close();
	return result;
    }

    @Override
    public String toString() {
	return lz.toString() + " & Huffman";
    }
}
