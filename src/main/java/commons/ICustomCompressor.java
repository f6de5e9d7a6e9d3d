/*
 * Contract shared by the compressors: stream-based compress and decompress, plus path-based
 * variants. Only the compression methods declare InterruptedException.
 */
package commons;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gemeinsame Schnittstelle aller Kompressoren
 * 
 */

public interface ICustomCompressor {

    OutputStream compress(InputStream in, OutputStream out)
	    throws IOException, InterruptedException;

    OutputStream decompress(InputStream in, OutputStream out)
	    throws IOException;

    void compressFile(String in, String out) throws IOException,
	    InterruptedException;

    void decompressFile(String in, String out) throws IOException;
}
