/*
 * Holds one LZ77 token: an offset, a length and a data value kept as an int. toString casts data
 * to char, so the output only reads cleanly for printable values.
 */
package lz77;

/**
 * Tupel: <Offset vom '0' | Länge | einzuspeisendes Zeichen>
 * 
 */

class Lz77Tupel {

    private int offset;
    private int length;
    private int data;

    public int getOffset() {
	return this.offset;
    }

    public void setOffset(final int offset) {
	this.offset = offset;
    }

    public int getLength() {
	return this.length;
    }

    public void setLength(final int length) {
	this.length = length;
    }

    public int getData() {
	return this.data;
    }

    public void setData(final int data) {
	this.data = data;
    }

    @Override
    public String toString() {
	return "( " + this.offset + ", " + this.length + ", " + (char) this.data + " )";
    }
}
