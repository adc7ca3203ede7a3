/*
 * Runs a class's main with System.out redirected into a byte buffer and compares what it printed.
 * printed restores the original stream in its finally block even when main throws, and drops
 * carriage returns so line endings compare alike on every platform. Main exists because Runnable
 * cannot throw checked exceptions, which these mains may.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

// The checks that the classes' own main methods print.
public class ConsoleTest {

    private interface Main { void run() throws Exception; }

    private static String printed(Main main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so every println reaches the buffer before it is read.
        System.setOut(new PrintStream(bytes, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().replace("\r", "");
    }

    @Test
    public void polytope5DCountsTheHypercube() throws Exception {
        assertEquals("Edges: 80\nFaces: 80\n", printed(() -> Polytope5D.main(new String[0])));
    }

    @Test
    public void faces3DCountsTheHypercube() throws Exception {
        assertEquals("Edges: 80\nFaces: 80\n", printed(() -> Faces3D.main(new String[0])));
    }

    @Test
    public void vector5CompletesTheBasisWithTheFifthUnitVector() throws Exception {
        // The output is split on a semicolon and two spaces into five parts of the form "v =
        // value".
        String[] parts = printed(() -> Vector5.main(new String[0])).trim().split(";  ");
        String[] names = {"v", "w", "x", "y", "z"};
        for (int i = 0; i < 5; i++) {
            assertTrue(parts[i], parts[i].startsWith(names[i] + " = "));
            // Skips the four characters of a one-letter name followed by " = ".
            double value = Double.parseDouble(parts[i].substring(4));
            // Only the size is checked, so z may be 1 or -1.
            assertEquals(i == 4 ? 1 : 0, Math.abs(value), 1e-12);
        }
    }

    @Test
    public void matrix5PrintsItsRotations() throws Exception {
        String out = printed(() -> Matrix5.main(new String[0]));
        String mm = out.substring(0, out.indexOf(" *** MM ***"));
        // The expected text joins the doubles through Java's own number formatting, so main must
        // print -sin(pi/6) and cos(pi/6) with exactly those digits.
        assertTrue(mm, mm.endsWith("ed = " + -Math.sin(Math.PI / 6) + ";  ee = " + Math.cos(Math.PI / 6)));
        for (String name : new String[] {"NN", "SS", "TT", "WW"}) {
            assertTrue(name, out.contains(" *** " + name + " *** "));
        }
    }
}
