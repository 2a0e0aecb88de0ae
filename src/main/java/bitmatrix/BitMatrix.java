/*
 * Grid of byte rows that is filled one row at a time. advance moves a cursor, currentRow returns
 * the row under it, and toByteMatrix scales the whole grid into a byte[][].
 */
package bitmatrix;

public final class BitMatrix {
  private final BitRow[] rows;
  private final int width;
  private final int height;
  private int currentRow;

  BitMatrix(int height, int width) {
    rows = new BitRow[height];
    for (int i = 0, length = rows.length; i < length; i++) {
      rows[i] = new BitRow((width + 4) * 17 + 1);
    }

    this.width = width * 17;
    this.height = height;
    // The cursor starts before the first row, so advance must run before currentRow; otherwise
    // index -1 throws.
    this.currentRow = -1;
  }

  BitRow currentRow() {
    return rows[currentRow];
  }

  public byte[][] toByteMatrix(int xScale, int yScale) {
    byte[][] output = new byte[height * yScale][width * xScale];

    for (int i = 0, length = height * yScale; i < length; i++) {
      // Rows are written in reverse order
      output[length - i - 1] = rows[i / yScale].expandRows(xScale);
    }

    return output;
  }

  void advance() {
    currentRow++;
  }
}
