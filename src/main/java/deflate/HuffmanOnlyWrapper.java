package deflate;

import java.util.zip.Deflater;

/**
 * Nur die Huffman-Kodierung von java.util.zip, ohne dessen LZ77
 * 
 */

public class HuffmanOnlyWrapper extends CustomDeflateWrapper {

    public HuffmanOnlyWrapper() {
	// setStrategy, denn new Deflater(Deflater.HUFFMAN_ONLY) setzt nur das Level 2
	super(Deflater.HUFFMAN_ONLY);
    }
}
