/*
 * Opens the program's window once through Animation.main and drives it by calling each button's
 * action listeners directly, as a click would but without the event queue. Private static fields
 * of Animation are read through reflection, and the shown vertex coordinates are copied out of
 * Polytope5D.getPoints. Painting the window onto an off-screen image stands in for one frame, so
 * tests compare point sets taken before and after such frames. All tests share the one window, so
 * each first presses the polytope button it needs.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;

// The buttons of the window that Animation.main opens, pressed through their own listeners.
// Each test runs on the event thread, so the window's own repaints do not turn the polytope meanwhile.
public class AnimationTest {

    /**
     * Set once in start and shared by every test, so the chosen polytope, display mode and
     * rotation left by one test carry into the next.
     */
    private static Animation animation;

    @BeforeClass
    public static void start() {
        animation = open();
    }

    // starts the program as a user does and returns its window
    static Animation open() {
        // main returns nothing, so the window is found afterwards by its type among the
        // application's windows.
        Animation.main(new String[0]);
        for (Window w : Window.getWindows()) {
            // The first Animation in the list is returned, even if main has opened more than one.
            if (w instanceof Animation) return (Animation) w;
        }
        throw new AssertionError("Animation.main opened no window");
    }

    static Object shown(String name) throws Exception {
        // getDeclaredField also finds private fields; get(null) works only because the fields read
        // here are static.
        Field f = Animation.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static Button button(String label) {
        // Only the window's direct children are searched, and the label must match exactly, so a
        // button whose label has changed is no longer found by its old text.
        for (Component c : animation.getComponents()) {
            if (c instanceof Button && label.equals(((Button) c).getLabel())) return (Button) c;
        }
        throw new AssertionError("no button " + label);
    }

    private static void press(Button b) {
        for (ActionListener l : b.getActionListeners()) {
            // Each listener gets an ACTION_PERFORMED event whose command is the button's current
            // label and runs at once on the calling thread.
            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
        }
    }

    private static void press(String label) {
        press(button(label));
    }

    // one frame as the window paints it (each frame also turns the polytope once)
    private static BufferedImage frame() {
        // TYPE_INT_RGB has no alpha, so pixels read back compare directly with opaque colours.
        BufferedImage image = new BufferedImage(animation.getWidth(), animation.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        animation.paint(image.getGraphics());
        return image;
    }

    static double[][] points() {
        // Rows hold x, y and z; 128 slots leave room for the largest polytope, which has 32
        // points.
        double[][] p = new double[3][128];
        Polytope5D.getPoints(p[0], p[1], p[2]);
        return p;
    }

    private static double maxDiff(double[][] a, double[][] b) {
        // Slots beyond the polytope's points are compared as well.
        double d = 0;
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) d = Math.max(d, Math.abs(a[i][j] - b[i][j]));
        }
        return d;
    }

    // the cross-polytope's vertex 2k is the unit vector e(k+1), so after one turn from its
    // start its shown coordinates are the last three columns of the turn's matrix
    private static double[][] turnOfCrossPolytope() {
        // The helper relies on this button putting the cross-polytope back at its start, so that
        // one frame applies exactly one turn and the result depends only on the current rotation.
        press("{3, 3, 3, 4}");
        frame();
        return points();
    }

    @Test
    public void polytopeButtonsShowThatPolytope() throws Exception {
        String[] labels = {"{3, 3, 3, 3}", "{3, 3, 3, 4}", "{4, 3, 3, 3}"};
        // Per polytope: points, edges, faces, and corners per face; for example the hypercube {4,
        // 3, 3, 3} has 32 points, 80 edges and 80 square faces of 4 corners.
        int[][] counts = {{6, 15, 20, 3}, {10, 40, 80, 3}, {32, 80, 80, 4}};
        for (int p = 0; p < 3; p++) {
            String label = labels[p];
            // invokeAndWait runs the press on the event thread and returns only after it has
            // finished.
            EventQueue.invokeAndWait(() -> press(label));
            assertEquals(label, counts[p][0], shown("pointNum"));
            assertEquals(label, counts[p][1], shown("edgeNum"));
            assertEquals(label, counts[p][2], shown("faceNum"));
            int[][] faces = (int[][]) shown("faceVertices");
            // Entry 0 of each face row holds that face's corner count.
            for (int i = 0; i < counts[p][2]; i++) assertEquals(label, counts[p][3], faces[i][0]);
        }
    }

    @Test
    public void pauseStopsTheTurnAndContinueGoesOnAsBefore() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Looked up before pressing, because the label then changes to CONTINUE and a search
            // by "PAUSE" would fail.
            Button pause = button("PAUSE");
            double[][] turn = turnOfCrossPolytope();
            press(pause);
            assertEquals("CONTINUE", pause.getLabel());
            double[][] still = points();
            frame();
            // While paused, a frame must leave every coordinate exactly unchanged, hence a
            // tolerance of zero.
            assertEquals(0, maxDiff(still, points()), 0);
            press(pause);
            assertEquals("PAUSE", pause.getLabel());
            // After continuing, a fresh turn from the start must match the turn taken before the
            // pause, so pausing did not alter the rotation.
            assertEquals(0, maxDiff(turn, turnOfCrossPolytope()), 1e-12);
        });
    }

    @Test
    public void reverseUndoesTheLastTurn() throws Exception {
        EventQueue.invokeAndWait(() -> {
            press("{4, 3, 3, 3}");
            frame();
            double[][] before = points();
            frame();
            // Two frames apart the points must have moved by more than 1e-4, otherwise the reverse
            // check below would pass trivially.
            assertTrue(maxDiff(before, points()) > 1e-4);
            press("REVERSE");
            frame();
            // One frame after REVERSE brings the points back to where they were before the last
            // turn, to within rounding.
            assertEquals(0, maxDiff(before, points()), 1e-12);
        });
    }

    @Test
    public void newRotationChangesTheTurnAndKeepsLengths() throws Exception {
        EventQueue.invokeAndWait(() -> {
            double[][] old = turnOfCrossPolytope();
            press("New rotation");
            double[][] turn = turnOfCrossPolytope();
            assertTrue(maxDiff(old, turn) > 1e-6);
            for (int c = 0; c < 3; c++) {
                for (int d = 0; d < 3; d++) {
                    double s = 0;
                    // turn[c][2k] is row c of the turn's matrix at column k+1, so s is the dot
                    // product of two rows; for c = d = 0 it sums five squares and must give 1,
                    // while distinct rows must give 0.
                    for (int k = 0; k < 5; k++) s += turn[c][2*k]*turn[d][2*k];
                    assertEquals(c == d ? 1 : 0, s, 1e-12);
                }
            }
        });
    }

    // pixels of a frame: [0] black, [1] teal edges, [2] grey shaded faces
    private static int[] colours(BufferedImage image) {
        int[] n = new int[3];
        int teal = new Color(0, 128, 128).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y);
                // Splits the packed pixel into its red, green and blue bytes.
                int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
                if (rgb == Color.black.getRGB()) n[0]++;
                if (rgb == teal) n[1]++;
                // Grey tones from 100 to 254 only; full white at 255 and black are left out.
                if (r == g && g == b && r >= 100 && r < 255) n[2]++;
            }
        }
        return n;
    }

    @Test
    public void showButtonsChooseWhatIsDrawn() throws Exception {
        EventQueue.invokeAndWait(() -> {
            press("{4, 3, 3, 3}");
            press("Show edges");
            int[] edges = colours(frame());
            assertTrue(edges[0] > 0);
            // In edges mode neither teal nor grey shading may appear; only the black background is
            // required.
            assertEquals(0, edges[1]);
            assertEquals(0, edges[2]);
            press("Show faces");
            int[] faces = colours(frame());
            assertTrue(faces[0] > 0);
            assertEquals(0, faces[1]);
            assertTrue(faces[2] > 0);
            press("Show edges & faces");
            int[] both = colours(frame());
            // With both shown, teal edges and grey faces must each cover at least one pixel.
            assertTrue(both[1] > 0);
            assertTrue(both[2] > 0);
        });
    }

    // a face turned full toward the viewer, as the hypercube's front faces at its start, is at the top tone 255
    @Test
    public void faceTowardTheViewerHasTheTopTone() throws Exception {
        EventQueue.invokeAndWait(() -> {
            press("{4, 3, 3, 3}");
            press("Show faces");
            BufferedImage image = frame();
            // The centre pixel must be pure white, the colour of a face at tone 255.
            assertEquals(Color.white.getRGB(), image.getRGB(image.getWidth()/2, image.getHeight()/2));
        });
    }
}
