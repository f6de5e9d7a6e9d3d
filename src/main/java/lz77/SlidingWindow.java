/*
 * Implements LZ77 over bytes with a fixed-length window of coded bytes and a preview of bytes
 * still to code. Compressing primes the preview, then repeatedly finds the longest prefix of the
 * preview that occurs in the window. It emits that prefix as window index, match length and next
 * byte, then slides length plus one bytes from preview into window. Decompressing reads the same
 * tuples, copies length bytes from its window at the index, writes the data byte, and appends them
 * all to its own window, so both sides grow identical windows.
 */
package lz77;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * LZ77: Implementierung durch Sliding Window
 * 
 * Tupel: <Offset vom '0' | Länge | einzuspeisendes Zeichen>
 * 
 * null => leer
 * 
 */

class SlidingWindow {

    static Logger log = Logger.getLogger(SlidingWindow.class.getSimpleName());

    private int WINDOW;
    private int PREVIEW;

    private int slidedBytes = 0;

    private InputStream input;

    /**
     * Always WINDOW slots long: empty slots are null and sit at the front, new bytes enter at the
     * end.
     */
    private List<Integer> window = new ArrayList<Integer>();
    private List<Integer> preview = new LinkedList<Integer>();

    /**
     * Counts the null slots still at the window's front; windowAsString leaves nulls out, so a
     * position in that string plus this value is an index into window.
     */
    private int nullOffset = WINDOW;

    private Map<Integer, Integer> byteOccurrenceMap = new HashMap<Integer, Integer>();

    public SlidingWindow(final InputStream in, final int windowSize, final int previewSize)
    throws IOException {
	WINDOW = windowSize;
	PREVIEW = previewSize;

	nullOffset = windowSize;

	log.info("InputStream: " + in);

	this.input = in;
	// Fenster nullsetzen
	for (int i = 0; i < this.WINDOW; i++) {
	    // Both sides start from WINDOW nulls, so the offsets of one side line up with the window
	    // of the other.
	    this.window.add(null);
	    if (i < this.PREVIEW) {
		this.preview.add(null);
	    }
	}
	log.info("Initialisierung abgeschlossen.");
    }

    public Map<Integer, Integer> getByteOccurrenceMap() {
	return this.byteOccurrenceMap;
    }

    /**
     * Dropping the oldest entry before appending keeps the size at WINDOW; only non-null values
     * shrink nullOffset, as each one pushes a front null out.
     */
    private void addToWindow(final Integer value) {
	if (this.window.size() == this.WINDOW) {
	    this.window.remove(0);
	}
	if (this.nullOffset > 0) {
	    if (value != null) {
		this.nullOffset--;
	    }
	}
	this.window.add(value);
    }

    private void slideIn() throws IOException {
	// Data values are 0..255. End of stream reads as -1 and keeps being appended, so the preview
	// tail fills with -1.
	final int current = this.input.read();
	// Once the preview is full, its head moves into the window first, keeping the preview at
	// PREVIEW entries.
	if (this.preview.size() == this.PREVIEW) {
	    this.addToWindow(this.preview.get(0));
	    this.preview.remove(0);
	}
	this.preview.add(current);
	this.slidedBytes++;
    }

    /**
     * Builds one tuple from the preview's head and advances past the bytes it covers, length plus
     * one in all; returns null at end of input.
     */
    private Lz77Tupel getNextTupel() throws IOException {
	log.debug("Start: getNextTupel()");

	final Lz77Tupel tupel = new Lz77Tupel();

	if (this.preview.get(0) == -1) { // end of stream
	    log.info("getNextTupel: Streamende erreicht.");
	    return null;
	}
	else {
	    // überprüfung, ob preview[0] in window enthalten
	    if (this.window.contains(this.preview.get(0))) {

		int best_pos = 0;
		int best_length = 0;
		int pos = 0; // position im preview

		// erstes Zeichen des Previews
		String seq = new String(
			new char[] { (char) this.preview.get(pos).intValue() });
		log.debug("getNextTupel: erste Sequenz: '" + seq + "'");

		// Each value 0..255 becomes one char, so a string search here is a byte search over the
		// filled window.
		final CharSequence win = this.windowAsString();

		boolean found = false;
		// Grows seq by one preview byte while it still occurs; Pattern.quote makes every char
		// literal and find takes the leftmost match. Example, window text "xab", preview "abc…",
		// size 16: "a" at 1, "ab" at 1, "abc" fails, giving best_pos 1, best_length 2 and data
		// 'c'.
		do {
		    final Pattern p = Pattern.compile(Pattern.quote(seq));
		    final Matcher match = p.matcher(win);

		    if (found = match.find()) {
			best_pos = match.start();
			// check for EOF
			if (this.preview.get(pos).intValue() != -1) {
			    pos++;
			    best_length = pos; // am Besten passende String
			    if (best_length >= this.PREVIEW) {
				best_length--;
			    }
			    seq += (char) this.preview.get(pos).intValue();

			}
		    }
		    log.debug("getNextTupel: nächste Sequenz: '" + seq + "'");
		    log.debug("getNextTupel: found: " + found);

		} while (found && seq.length() < this.PREVIEW);
		log.debug("best_length: " + best_length);
		// Turns the string position into a window index, e.g. 3 nulls left and position 1 give
		// offset 4.
		tupel.setOffset(best_pos + this.nullOffset);
		if (this.preview.get(best_length).intValue() < 0) {
		    log.debug("next preview: " + this.preview.get(best_length));
		}
		// A match running into the -1 tail is cut back so the last real byte becomes data: preview
		// 'a','b',-1… with both matched goes from 2 to PREVIEW-1, down to 1, sending length 1 and
		// data 'b'.
		if (best_length >= this.PREVIEW
			|| this.preview.get(best_length).intValue() == -1) {
		    best_length = this.PREVIEW - 1;
		}
		// data bei EOF = -1 für nächsten Preview
		while (this.preview.get(best_length).intValue() == -1) {
		    best_length--;
		}
		final int next = this.preview.get(best_length).intValue();
		tupel.setData(next);
		tupel.setLength(best_length);
		log.info(tupel.toString());
		log.debug("Zeichenkette [" + seq.substring(0, seq.length() - 1)
			+ "] bereits in Wörterbuch: " + tupel.toString());
		/*
		 * Bestücken des preview
		 */
		for (int i = 0; i < best_length; i++) {
		    // With the slideIn after this branch, moves the matched bytes and then the data byte
		    // into the window, the order decompress appends them in.
		    this.slideIn();
		}
	    }
	    else {
		tupel.setOffset(0);
		tupel.setLength(0);
		tupel.setData(this.preview.get(0));
		log.info(tupel.toString());
		log.debug("Literal nicht in Wörterbuch: " + tupel.toString());
	    }
	}

	this.slideIn();
	// Statistik
	this.fillByteOccurrenceMap(tupel);
	return tupel;
    }

    private void fillByteOccurrenceMap(final Lz77Tupel tupel) {
	this.putByteToOccurrenceMap(tupel.getData());
	this.putByteToOccurrenceMap(tupel.getLength());
	this.putByteToOccurrenceMap(tupel.getOffset());
    }

    private void putByteToOccurrenceMap(final int data) {
	int occurrence = 1;
	if (this.byteOccurrenceMap.containsKey(data)) {
	    occurrence = this.byteOccurrenceMap.get(data).intValue();
	    occurrence++;
	}
	this.byteOccurrenceMap.put(data, occurrence);
    }

    private CharSequence windowAsString() {
	final StringBuilder builder = new StringBuilder();
	for (final Integer item : this.window) {
	    if (item != null) {
		builder.append((char) item.intValue());
	    }
	}
	return builder;
    }

    /**
     * The first loop slides in input until the preview holds no null. Each tuple is then written
     * as offset, length and one data byte, and an empty input writes nothing.
     */
    public void compress(final OutputStream out) throws IOException {

	while (this.preview.get(0) == null) {
	    this.slideIn();
	}
	log.info("Komprimieren beginnt!");
	Lz77Tupel tupel;
	while ((tupel = this.getNextTupel()) != null) {
	    // Wide fields are big-endian and right-aligned, e.g. offset 300 in two bytes is 0x01 0x2C.
	    if (this.getNumberOfOffsetBytes() > 1) {
		final BigInteger offset = BigInteger.valueOf(tupel.getOffset());
		final byte[] offsetInput = offset.toByteArray();
		final byte[] outputOffset = new byte[this.getNumberOfOffsetBytes()];
		if (offsetInput.length > outputOffset.length) {
		    log.debug("input größer output");
		    this.getNumberOfOffsetBytes();
		}
		this.addLeadingZeros(offsetInput, outputOffset);
		out.write(outputOffset);
	    }
	    else {
		out.write(tupel.getOffset());
	    }
	    if (this.getNumberOfLengthBytes() > 1) {
		final BigInteger length = BigInteger.valueOf(tupel.getLength());
		final byte[] lengthInput = length.toByteArray();
		final byte[] outputLength = new byte[this.getNumberOfLengthBytes()];
		if (lengthInput.length > outputLength.length) {
		    log.debug("input größer output");
		}
		this.addLeadingZeros(lengthInput, outputLength);
		out.write(outputLength);
	    }
	    else {
		out.write(tupel.getLength());
	    }
	    out.write(tupel.getData());
	}

	log.info("Komprimieren beendet!");
    }

    /**
     * Copies input to the end of output so the front stays zero, e.g. {5} in two bytes gives {0,
     * 5}.
     */
    private void addLeadingZeros(final byte[] input, final byte[] output) {
	final int offset = output.length - input.length;
	if (offset < 0) {
	    log.debug("fehler");
	}
	// toByteArray puts a zero sign byte before a value whose top bit is set, e.g. 32768 in a
	// two-byte field; such leading bytes are skipped.
	for (int i = Math.max(0, -offset); i < input.length; i++) {
	    output[offset + i] = input[i];
	}
    }

    /**
     * Takes log base 256 of PREVIEW and adds one when it is fractional before cutting to int: 16
     * gives 1 byte, 300 gives 2.
     */
    private int getNumberOfLengthBytes() {
	double l = Math.log10(this.PREVIEW) / Math.log10(256);
	// auf ganze Bytes aufrunden
	if (l % 1 != 0) {
	    l += 1;
	}
	log.debug("PreviewBytes: " + (int) l + " Preview: " + this.PREVIEW);
	return (int) l;
    }

    private int getNumberOfOffsetBytes() {
	double l = Math.log10(this.WINDOW) / Math.log10(256);
	// auf ganze Bytes aufrunden
	if (l % 1 != 0) {
	    l += 1;
	}
	log.debug("OffsetBytes: " + (int) l + " Window: " + this.WINDOW);
	return (int) l;
    }

    public void decompress(final OutputStream out) throws IOException {

	log.info("Dekomprimieren beginnt!");

	byte[] offset = new byte[this.getNumberOfOffsetBytes()];
	byte[] length = new byte[this.getNumberOfLengthBytes()];
	int data = -1;
	// Each tuple is read as offset bytes, length bytes, then one data byte; the loop ends when any
	// of these reads hits end of stream. readNBytes reads each field whole, where a stream such as
	// InflaterInputStream may hand back fewer bytes than asked.
	while (this.input.readNBytes(offset, 0, offset.length) > 0
		&& this.input.readNBytes(length, 0, length.length) > 0
		&& (data = this.input.read()) >= 0) {
	    Number offsetData;
	    if (offset.length > 1) {
		final byte[] offsetArray = this.cutLeadingZeros(offset);
		offsetData = new BigInteger(1, offsetArray);
	    }
	    else {
		// A lone byte goes behind a zero byte so the signed BigInteger constructor reads it
		// unsigned: 0xC8 gives 200, not -56.
		final byte[] padded = new byte[2];
		padded[1] = offset[0];
		offsetData = new BigInteger(padded);
	    }
	    Number lengthData;
	    if (length.length > 1) {
		final byte[] lengthArray = this.cutLeadingZeros(length);
		lengthData = new BigInteger(1, lengthArray);
	    }
	    else {
		final byte[] padded = new byte[2];
		padded[1] = length[0];
		lengthData = new BigInteger(padded);
	    }
	    // Length 0 marks a literal tuple, which outputs only its data byte.
	    if (lengthData.intValue() > 0 && offsetData != null) {
		// ermittlung der Daten im Wörterbuch
		final List<Integer> buffer = new LinkedList<Integer>();
		// The copied bytes enter the window only after this loop, so offset+i keeps pointing where
		// the compressor matched, wholly inside the window.
		for (int i = 0; i < lengthData.intValue(); i++) {
		    if (offsetData.intValue() != 0) {
			log.debug("offsetData <0");
		    }
		    final int current = this.window.get(offsetData.intValue() + i)
			    .intValue();
		    buffer.add(current);
		    out.write(current);
		}
		for (final Integer item : buffer) {
		    this.addToWindow(item);
		}
		buffer.clear();
	    }
	    // addieren der gelesenen Daten
	    log.info("( " + offsetData.toString() + ", " + lengthData.toString()
		    + ", " + (char) data + " )");
	    // Here window holds read() values 0..255, as in compress.
	    this.addToWindow(data);
	    out.write(data);

	    offset = new byte[this.getNumberOfOffsetBytes()];
	    length = new byte[this.getNumberOfLengthBytes()];
	}
	log.info("Dekomprimieren beendet!");
    }

    /**
     * An all-zero field becomes one zero byte, so the result is never empty.
     */
    private byte[] cutLeadingZeros(final byte[] bytes) {
	int index = 0;
	while (index < bytes.length && bytes[index] == 0) {
	    index++;
	}
	if (index == bytes.length) {
	    return new byte[1];
	}
	else {
	    final byte[] output = new byte[bytes.length - index];
	    for (int i = 0; i < output.length; i++) {
		output[i] = bytes[index + i];
	    }
	    return output;
	}

    }
}
