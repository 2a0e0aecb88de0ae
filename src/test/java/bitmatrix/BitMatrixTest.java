/*
 * Checks how BitMatrix turns its rows into a scaled byte matrix and that writing past a row's end
 * fails.
 */
package bitmatrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitMatrixTest {

    @Test
    public void rowsComeOutScaledInReverseOrder() {
        BitMatrix matrix = new BitMatrix(2, 0);
        matrix.advance();
        matrix.currentRow().addBits(true, 2);
        matrix.currentRow().addBits(false, 3);
        matrix.advance();
        matrix.currentRow().addBits(false, 1);
        matrix.currentRow().addBits(true, 1);

        // Scale 2 both ways: each cell becomes two bytes across and each row two rows down, and
        // the last-filled row comes out on top.
        byte[][] out = matrix.toByteMatrix(2, 2);

        // Rows of (0 + 4) * 17 + 1 = 69 cells, each cell doubled; two output rows per input row.
        assertEquals(4, out.length);
        assertEquals(138, out[0].length);
        byte[] second = {0, 0, 1, 1, 0, 0};
        // The first filled row was true 2 then false 3, so doubled it starts 1,1,1,1,0,0.
        byte[] first = {1, 1, 1, 1, 0, 0};
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(second, java.util.Arrays.copyOf(out[i], 6));
            assertArrayEquals(first, java.util.Arrays.copyOf(out[i + 2], 6));
        }
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void writingPastTheRowThrows() {
        BitMatrix matrix = new BitMatrix(1, 0);
        matrix.advance();
        // By the same width rule this row also holds 69 cells, so the 70th bit falls outside its
        // array.
        matrix.currentRow().addBits(true, 70);
    }
}
