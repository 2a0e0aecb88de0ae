/*
 * One row of bits stored as 0/1 bytes, filled left to right by addBits and widened by expandRows.
 */
package bitmatrix;

final class BitRow {
  private final byte[] row;
  private int currentIndex;

  BitRow(int length) {
    this.row = new byte[length];
    this.currentIndex = 0;
  }

  private void setBit(int index, boolean value) {
    row[index] = (byte) (value ? 1 : 0);
  }

  void addBits(boolean value, int length) {
    // currentIndex carries over between calls; writing past the row's length throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < length; i++, currentIndex++) {
      setBit(currentIndex, value);
    }
  }

  byte[] expandRows(int factor) {
    byte[] output = new byte[row.length * factor];
    for (int i = 0, length = output.length; i < length; i++) {
      // Each byte is repeated factor times: [1,0] with factor 3 gives [1,1,1,0,0,0].
      output[i] = row[i / factor];
    }
    return output;
  }
}
