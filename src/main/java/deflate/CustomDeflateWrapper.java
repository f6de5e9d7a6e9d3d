/*
 * Compresses and decompresses with the zlib-format Deflater and Inflater streams of java.util.zip.
 * The Deflater strategy is fixed at construction: the public constructor uses the default
 * strategy, and subclasses pass another one to the protected constructor.
 */
package deflate;

import commons.AbstractCompressor;
import commons.ICustomCompressor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Deflate von java.util.zip (LZ77 & Huffman), zum Vergleich mit dem eigenen Lz77
 * 
 */

public class CustomDeflateWrapper extends AbstractCompressor implements
ICustomCompressor {

    private final int strategy;

    public CustomDeflateWrapper() {
	this(Deflater.DEFAULT_STRATEGY);
    }

    protected CustomDeflateWrapper(final int strategy) {
	this.strategy = strategy;
    }

    @Override
    public OutputStream compress(final InputStream in, final OutputStream out)
		throws IOException {
	final Deflater deflater = new Deflater();
	deflater.setStrategy(this.strategy);
	final DeflaterOutputStream output = new DeflaterOutputStream(out,
		deflater);
	in.transferTo(output);
	// finish writes the pending compressed data and the trailer without closing out, so the caller
	// still closes the underlying stream.
	output.finish();
	// A Deflater supplied by the caller is not ended by DeflaterOutputStream, so its native
	// resources are released here.
	deflater.end();
	return out;
    }

    @Override
    public OutputStream decompress(final InputStream in, final OutputStream out)
		throws IOException {
	// The default Inflater reads the same zlib format that compress writes.
	final InflaterInputStream input = new InflaterInputStream(in);
	input.transferTo(out);
	return out;
    }
}
