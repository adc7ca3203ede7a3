/*
 * Checks the geometry behind the window through static methods, without drawing:
 * Animation.setPolytope selects a polytope, Polytope5D supplies its points, edges and faces,
 * Faces3D projects it and marks visible faces, and Matrix5 and Vector5 supply the rotations.
 * Arrays of 128 entries and face rows of 8 leave room for the largest polytope.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The rules that the window's jobs rest on: faces built from edges, visible faces, rotations.
public class RulesTest {

    private static final String[] POLYTOPES = {"{3, 3, 3, 3}", "{3, 3, 3, 4}", "{4, 3, 3, 3}"};

    @Test
    public void everyFaceIsACycleOfEdges() {
        for (String polytope : POLYTOPES) {
            Animation.setPolytope(polytope);
            int[] start = new int[128], end = new int[128];
            int[][] faces = new int[128][8];
            Polytope5D.getEdges(start, end);
            Polytope5D.getFaces(faces);
            for (int i = 0; i < Polytope5D.getNumberOfFaces(); i++) {
                int n = faces[i][0];
                for (int k = 1; k <= n; k++) {
                    // k % n + 1 wraps from the last corner back to the first; for n = 4 and k = 4
                    // it gives index 1.
                    int a = faces[i][k], b = faces[i][k % n + 1];
                    boolean edge = false;
                    for (int e = 0; e < Polytope5D.getNumberOfEdges(); e++) {
                        // The edge must be stored with its smaller point index as start, or the
                        // pair is not found.
                        edge |= start[e] == Math.min(a, b) && end[e] == Math.max(a, b);
                    }
                    assertTrue(polytope + " face " + i + ": " + a + "-" + b, edge);
                }
            }
        }
    }

    @Test
    public void visibleFacesAreTheHullFacesTowardTheViewer() {
        double[] screenX = new double[128], screenY = new double[128], tone = new double[128];
        boolean[] visible = new boolean[128];
        for (String polytope : POLYTOPES) {
            Animation.setPolytope(polytope);
            // getProjection is called forty times before the check, and the check uses the points
            // as they stand after those calls.
            for (int t = 0; t < 40; t++) Faces3D.getProjection(screenX, screenY, tone, visible);
            double[][] p = AnimationTest.points();
            int[][] faces = new int[128][8];
            Polytope5D.getFaces(faces);
            Faces3D.getProjection(screenX, screenY, tone, visible);
            int seen = 0;
            for (int i = 0; i < Polytope5D.getNumberOfFaces(); i++) {
                double[] u = new double[3], v = new double[3], n = new double[3];
                for (int c = 0; c < 3; c++) {
                    u[c] = p[c][faces[i][1]] - p[c][faces[i][2]];
                    v[c] = p[c][faces[i][3]] - p[c][faces[i][2]];
                }
                // n is the cross product u × v, the face's normal; for c = 0 it is u1·v2 − u2·v1.
                for (int c = 0; c < 3; c++) n[c] = u[(c+1)%3]*v[(c+2)%3] - u[(c+2)%3]*v[(c+1)%3];
                int below = 0, above = 0;
                for (int j = 0; j < Polytope5D.getNumberOfPoints(); j++) {
                    double side = 0;
                    // side is the normal's dot product with the vector from the face's second
                    // corner to point j; the 1e-9 margin counts points in the face's own plane on
                    // neither side.
                    for (int c = 0; c < 3; c++) side += n[c]*(p[c][j] - p[c][faces[i][2]]);
                    if (side < -1e-9) below++;
                    if (side > 1e-9) above++;
                }
                // on the hull all other corners lie on one side; the outer side faces the viewer at +x
                boolean towardViewer = (above == 0 && n[0] > 1e-9) || (below == 0 && n[0] < -1e-9);
                // below*above == 0 holds when no point lies on both sides, which makes the face a
                // hull face; it must then be marked visible exactly when its outer side faces +x.
                assertEquals(polytope + " face " + i, below*above == 0 && towardViewer, visible[i]);
                if (visible[i]) seen++;
            }
            // Each polytope must show at least one face, so the check is never vacuous.
            assertTrue(polytope, seen > 0);
        }
    }

    @Test
    public void facesParallelToTheScreenHaveFullTone() {
        double[] screenX = new double[128], screenY = new double[128], tone = new double[128];
        boolean[] visible = new boolean[128];
        Animation.setPolytope("{4, 3, 3, 3}");
        Faces3D.getProjection(screenX, screenY, tone, visible);
        int seen = 0;
        for (int i = 0; i < 80; i++) {
            // Visible faces must have tone 1 and hidden faces tone 0.
            assertEquals(visible[i] ? 1 : 0, tone[i], 1e-9);
            if (visible[i]) seen++;
        }
        // Exactly four of the hypercube's 80 faces are visible after this one projection.
        assertEquals(4, seen);
    }

    /**
     * Multiplies a transposed copy of m by m; the result is the identity exactly when m keeps
     * lengths, and is1 checks for it.
     */
    private static boolean keepsLengths(Matrix5 m) {
        Matrix5 t = new Matrix5(m);
        t.trn();
        t.mul(m);
        return t.is1();
    }

    @Test
    public void rotationsKeepLengthsWithDeterminantOneAndReflectionsMinusOne() {
        Vector5 zero = new Vector5();
        Vector5 a = new Vector5(1, 2, 0, -1, 3), b = new Vector5(0, 1, 1, 0, -2);
        Matrix5 rotation = new Matrix5();
        rotation.letRotation(a, b, zero, zero, zero, 0.7);
        Matrix5 doubleRotation = new Matrix5();
        doubleRotation.letDoubleRotation(zero, zero, zero, zero, zero, 0.011, 0.012);
        for (Matrix5 m : new Matrix5[] {rotation, doubleRotation}) {
            assertTrue(keepsLengths(m));
            // A determinant of 1 separates these rotations from reflections, which keep lengths
            // too.
            assertEquals(1, m.det(), 1e-12);
            // Not the identity, so the angles actually act.
            assertFalse(m.is1());
        }
        Vector5 turned = new Vector5(a);
        turned.mul(doubleRotation);
        assertEquals(a.abs(), turned.abs(), 1e-12);

        Matrix5 reflection = new Matrix5();
        reflection.letPlaneReflection(a);
        assertTrue(keepsLengths(reflection));
        // A reflection keeps lengths but has determinant -1.
        assertEquals(-1, reflection.det(), 1e-12);
    }
}
