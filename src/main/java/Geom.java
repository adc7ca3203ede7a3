/**
 * Holds static helpers for tolerant comparison of doubles, rounding, random integers and
 * degree-to-radian conversion. Each test compares against one shared epsilon, 1e-12 by default:
 * pos needs x ≥ eps, and sgn returns 0 when |x| < eps.
 */
public class Geom {
    private static double epsilon = 1.E-12; // эпсилон
    private static double maxValue = 1.E12; // максимальное значение

    /**
     * Keeps maxValue as the reciprocal of epsilon; passing 0 makes it infinite.
     */
    public static void setEps(double x) {
        epsilon = x;
        maxValue = 1/x;
    }
    
    public static double eps() { return epsilon; }
    public static double max() { return maxValue; }

    public static boolean equ(double x, double y)
        { return Math.abs(x - y) < epsilon; }
    public static boolean is0(double x)
        { return Math.abs(x) < epsilon; }
    public static boolean is1(double x)
        { return Math.abs(x - 1) < epsilon; }
    public static boolean pos(double x)
        { return x >= epsilon; }
    public static boolean neg(double x)
        { return x <= - epsilon; }
    public static boolean nPos(double x)
        { return x < epsilon; }
    public static boolean nNeg(double x)
        { return x > - epsilon; }

    public static double sgn(double x) {
        if (x <= - epsilon) {
            return -1;
        } else if (x >= epsilon) {
            return 1;
        } else {
            return 0;
        }
    }

    public static int rndInt(int n)
        { return ((int) Math.floor(n*Math.random())); }
    /**
     * Returns a value in [n1, n2] inclusive, for example 1..6 for a die.
     */
    public static int rndInt(int n1, int n2)
        { return n1 + ((int) Math.floor((n2 - n1 + 1)
            *Math.random())); }
    /**
     * Rounds halves upward via floor: 2.5 gives 3 and -2.5 gives -2.
     */
    public static int round(double x) {
        return (int) Math.floor(x + 0.5);
    }
    public static double deg(double x)  // из градусов в радианы
        { return x*Math.PI/180; }
    public static double deg(int x)  // из градусов в радианы
        { return Math.PI*x/180; }
    public static double deg(int x, int x60)  // из градусов в радианы
        { return Math.PI*(60*x + x60)/(180*60); }
    public static double deg(int x, int x60, int x3600)  // из градусов в радианы
        { return Math.PI*(3600*x + 60*x60 + x3600)/(180*3600); }
}
