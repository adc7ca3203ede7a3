/*
 * Opens the window through AnimationTest.open and checks what it shows at start: full-screen size,
 * the counts 32, 80 and 80, the credit lines as labels in the sound panel, and points that move
 * without any button being pressed.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Toolkit;
import org.junit.Test;

// What Animation.main shows, left to run by itself.
public class StartTest {

    @Test
    public void startShowsTheHypercubeTurningFullScreenWithTheCredits() throws Exception {
        Animation animation = AnimationTest.open();
        assertTrue(animation.isShowing());
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), animation.getSize());
        assertEquals(32, AnimationTest.shown("pointNum"));
        assertEquals(80, AnimationTest.shown("edgeNum"));
        assertEquals(80, AnimationTest.shown("faceNum"));

        String credits = "";
        for (Component c : ((SoundPanel) AnimationTest.shown("soundPanel")).getComponents()) {
            // The cast assumes every component of the sound panel is a Label; any other component
            // fails the test.
            credits += ((Label) c).getText() + "\n";
        }
        assertEquals("Emil MOLNAR\nemolnar@math.bme.hu\nand\nIstvan PROK\nprok@math.bme.hu\n"
                + "Department of Geometry\nTU Budapest\n", credits);

        // A holder array, because the lambdas cannot assign to local variables.
        double[][][] seen = new double[2][][];
        EventQueue.invokeAndWait(() -> seen[0] = AnimationTest.points());
        Thread.sleep(1000);
        EventQueue.invokeAndWait(() -> seen[1] = AnimationTest.points());
        boolean turned = false;
        // Compares only the x coordinates of the 32 points and needs just one of them to change
        // over the second.
        for (int i = 0; i < 32; i++) turned |= seen[0][0][i] != seen[1][0][i];
        assertTrue(turned);
    }
}
