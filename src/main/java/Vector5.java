/**
 * Holds a point or direction in five-dimensional space as five double components v, w, x, y and z.
 * The arithmetic methods change this object in place, while the static helpers read two vectors
 * and return a result. Length comes from sqr and abs, and the zero and unit tests pass that length
 * to Geom. The orthogonalize overloads run Gram–Schmidt on copies of their arguments: each copy is
 * normalized with let1 and its projections onto the earlier results are subtracted, and only then
 * is the orthonormal set written back into the arguments in order. main runs the five-vector case
 * as a demo.
 */
public class Vector5
{
protected double v, w, x, y, z;

public static void main(String args[])
{
    // The first four inputs are already orthonormal, so they pass through unchanged. y is zero, so
    // let1 replaces it with a random unit vector whose v, w, x and y parts are then subtracted
    // away, which prints z = 1.0 or -1.0 with the other four at 0.0.
    Vector5 u, v, w, x, y;
    u = new Vector5(0, 0, 0, 1, 0);
    v = new Vector5(1, 0, 0, 0, 0);
    w = new Vector5(0, 1, 0, 0, 0);
    x = new Vector5(0, 0, 1, 0, 0);
    y = new Vector5(0, 0, 0, 0, 0);
    orthogonalize(u, v, w, x, y);
    writeLn(y.toString());
}

public Vector5()
 {
    let0();
 }

public Vector5(double v, double w, double x, double y, double z)
 {
    let(v, w, x, y, z);
 }

public Vector5(int v, int w, int x, int y, int z)
 {
    let(v, w, x, y, z);
 }

public Vector5(Vector5 u)
{
    let(u);
}

public void let(double v, double w, double x, double y, double z)
 {
    this.v = v;  this.w = w;  this.x = x;
    this.y = y;  this.z = z;
 }

public void let(int v, int w, int x, int y, int z)
 {
    this.v = v;  this.w = w;  this.x = x;
    this.y = y;  this.z = z;
 }

public void let(Vector5 u)
 {
    this.v = u.v;  this.w = u.w;  this.x = u.x;
    this.y = u.y;  this.z = u.z;
 }

public void let0()
 {
    v = 0.0;  w = 0.0;  x = 0.0;
    y = 0.0;  z = 0.0;
 }

public void letI()
 {
    v = 1.0;  w = 0.0;  x = 0.0;
    y = 0.0;  z = 0.0;
 }

public void letJ()
 {
    v = 0.0;  w = 1.0;  x = 0.0;
    y = 0.0;  z = 0.0;
 }

public void letK()
 {
    v = 0.0;  w = 0.0;  x = 1.0;
    y = 0.0;  z = 0.0;
 }

public void letL()
 {
    v = 0.0;  w = 0.0;  x = 0.0;
    y = 1.0;  z = 0.0;
 }

public void letM()
 {
    v = 0.0;  w = 0.0;  x = 0.0;
    y = 0.0;  z = 1.0;
 }

/**
 * Scales to length one by dividing by abs. A vector that Geom.is0 counts as zero has no direction,
 * so a random unit vector is used instead, which lets the orthogonalize loops escape a degenerate
 * input.
 */
public void let1()
 {
     if (!is0())
        div(abs());
        else
           letRnd1();
 }

public void letRnd1()
 {
    // Each component is drawn uniformly from [-1, 1) before the whole vector is divided by its
    // length.
    v = 2*Math.random() - 1;
    w = 2*Math.random() - 1;
    x = 2*Math.random() - 1;
    y = 2*Math.random() - 1;
    z = 2*Math.random() - 1;
    div(abs());
 }

public double getV()
 {
    return v;
 }

public double getW()
 {
    return w;
 }

public double getX()
 {
    return x;
 }

public double getY()
 {
    return y;
 }

public double getZ()
 {
    return z;
 }

public void setV(double v)
 {
    this.v = v;
 }

public void setW(double w)
 {
    this.w = w;
 }

public void setX(double x)
 {
    this.x = x;
 }

public void setY(double y)
 {
    this.y = y;
 }

public void setZ(double z)
 {
    this.z = z;
 }

public void add(Vector5 u)
 {
    v = v + u.v;  w = w + u.w;  x = x + u.x;
    y = y + u.y;  z = z + u.z;
 }

/**
 * Adds s times u, so (1,0,0,0,0) plus 2 times (0,1,0,0,0) gives (1,2,0,0,0).
 */
public void add(double s, Vector5 u)
 {
    v = v + s * u.v;  w = w + s * u.w;  x = x + s * u.x;
    y = y + s * u.y;  z = z + s * u.z;
 }

public void sub(Vector5 u)
 {
    v = v - u.v;  w = w - u.w;  x = x - u.x;
    y = y - u.y;  z = z - u.z;
 }

/**
 * Subtracts s times u. When u has unit length and s is sclProd(u, this), this removes the
 * component along u, as the orthogonalize methods do.
 */
public void sub(double s, Vector5 u)
 {
    v = v - s * u.v;  w = w - s * u.w;  x = x - s * u.x;
    y = y - s * u.y;  z = z - s * u.z;
 }

public void mul(double s)
 {
    v *= s;  w *= s;  x *= s;
    y *= s;  z *= s;
 }

public void mul(int s)
 {
    v *= s;  w *= s;  x *= s;
    y *= s;  z *= s;
 }

public void div(double s)
 {
    v /= s;  w /= s;  x /= s;
    y /= s;  z /= s;
 }

/**
 * The int divisor is widened to double, so div(2) on 1.0 gives 0.5, not an integer result.
 */
public void div(int s)
 {
    v /= s;  w /= s;  x /= s;
    y /= s;  z /= s;
 }

/**
 * Each new component mixes all five old ones; the new v, for example, uses aa, ba, ca, da and ea.
 * Results go to temporaries first so that no line reads a component that has already been
 * overwritten.
 */
public void mul(Mat05 a)
 {
    double nv = a.aa * v + a.ba * w + a.ca * x + a.da * y + a.ea * z;
    double nw = a.ab * v + a.bb * w + a.cb * x + a.db * y + a.eb * z;
    double nx = a.ac * v + a.bc * w + a.cc * x + a.dc * y + a.ec * z;
    double ny = a.ad * v + a.bd * w + a.cd * x + a.dd * y + a.ed * z;
    double nz = a.ae * v + a.be * w + a.ce * x + a.de * y + a.ee * z;
    v = nv;  w = nw;  x = nx;
    y = ny;  z = nz;
 }

public void neg()
 {
    v = -v;  w = -w;  x = -x;
    y = -y;  z = -z;
 }

public double sqr()
 {
    return v * v + w * w + x * x + y * y + z * z;
 }

public double abs()
 {
    return Math.sqrt(sqr());
 }

public boolean is0()
 {
    return Geom.is0(abs());
 }

public boolean is1()
 {
    return Geom.is1(abs());
 }

public static double sclProd(Vector5 u, Vector5 v)
 {
    return u.v * v.v + u.w * v.w + u.x * v.x + u.y * v.y + u.z * v.z;
 }

/**
 * Works on a copy, so neither argument changes.
 */
public static double absDiff(Vector5 u, Vector5 v)
 {
    Vector5 tmp = new Vector5(u);
    tmp.sub(v);
    return tmp.abs();
 }

/**
 * The cosine is the dot product divided by both lengths, and acos returns an angle in [0, pi].
 */
public static double angle(Vector5 u, Vector5 v)
 {
    return Math.acos(sclProd(u, v)/u.abs()/v.abs());
 }

/**
 * Dividing the dot product by both lengths makes the test independent of how long the vectors are.
 */
public static boolean isOrthogonal(Vector5 u, Vector5 v)
 {
    return Geom.is0(sclProd(u, v)/u.abs()/v.abs());
 }

public static void orthogonalize(Vector5 u)
 {
   u.let1();
 }

public static void orthogonalize(Vector5 u, Vector5 v)
 {
   // Works on copies, so u and v keep their values until both results exist.
   Vector5 up = new Vector5(u);
   Vector5 vp = new Vector5(v);
   up.let1();
   // Each pass normalizes vp and subtracts its part along the unit vector up. If v was parallel to
   // up the remainder is zero, the next let1 swaps in a random direction, and the loop repeats
   // until Geom.is0 sees a nonzero remainder.
   do
     {
        vp.let1();
        vp.sub(sclProd(up, vp), up);
      } while(vp.is0());
   // Subtraction shortens the remainder, so it is normalized again before being stored.
   vp.let1();
   u.let(up);
   v.let(vp);
 }

public static void orthogonalize(Vector5 u, Vector5 v, Vector5 w)
{
   Vector5 up = new Vector5(u);
   Vector5 vp = new Vector5(v);
   Vector5 wp = new Vector5(w);
   up.let1();
   do
     {
        vp.let1();
        vp.sub(sclProd(up, vp), up);
      }
     while(vp.is0());
   vp.let1();
   // wp loses its parts along both earlier unit vectors; since up and vp are orthogonal, removing
   // one projection does not disturb the other.
   do
     {
       wp.let1();
       wp.sub(sclProd(up, wp), up);
       wp.sub(sclProd(vp, wp), vp);
      }
   while(wp.is0());
 wp.let1();
 u.let(up);
 v.let(vp);
 w.let(wp);
}

public static void orthogonalize(Vector5 u, Vector5 v, Vector5 w, Vector5 x)
{
   Vector5 up = new Vector5(u);
   Vector5 vp = new Vector5(v);
   Vector5 wp = new Vector5(w);
   Vector5 xp = new Vector5(x);
   up.let1();
   do
     {
        vp.let1();
        vp.sub(sclProd(up, vp), up);
      }
     while(vp.is0());
   vp.let1();
   do
     {
       wp.let1();
       wp.sub(sclProd(up, wp), up);
       wp.sub(sclProd(vp, wp), vp);
      }
   while(wp.is0());
 wp.let1();
 do
     {
       xp.let1();
       xp.sub(sclProd(up, xp), up);
       xp.sub(sclProd(vp, xp), vp);
       xp.sub(sclProd(wp, xp), wp);
     }
 while(xp.is0());
 xp.let1();
 u.let(up);
 v.let(vp);
 w.let(wp);
 x.let(xp);
}

/**
 * Uses the same scheme for five vectors; in five dimensions the fifth result is fixed up to sign
 * by the first four.
 */
public static void orthogonalize(Vector5 u, Vector5 v, Vector5 w, Vector5 x, Vector5 y)
{
   Vector5 up = new Vector5(u);
   Vector5 vp = new Vector5(v);
   Vector5 wp = new Vector5(w);
   Vector5 xp = new Vector5(x);
   Vector5 yp = new Vector5(y);
   up.let1();
   do
     {
        vp.let1();
        vp.sub(sclProd(up, vp), up);
      }
     while(vp.is0());
   vp.let1();
   do
     {
       wp.let1();
       wp.sub(sclProd(up, wp), up);
       wp.sub(sclProd(vp, wp), vp);
      }
   while(wp.is0());
 wp.let1();
 do
     {
       xp.let1();
       xp.sub(sclProd(up, xp), up);
       xp.sub(sclProd(vp, xp), vp);
       xp.sub(sclProd(wp, xp), wp);
     }
 while(xp.is0());
 xp.let1();
 do
     {
       yp.let1();
       yp.sub(sclProd(up, yp), up);
       yp.sub(sclProd(vp, yp), vp);
       yp.sub(sclProd(wp, yp), wp);
       yp.sub(sclProd(xp, yp), xp);
     }
 while(yp.is0());
 yp.let1();
 u.let(up);
 v.let(vp);
 w.let(wp);
 x.let(xp);
 y.let(yp);
}

/**
 * Two vectors are equal when Geom.is0 counts the length of their difference as zero.
 */
public static boolean equ(Vector5 u, Vector5 v)
 {
    return Geom.is0(absDiff(u, v));
 }

/**
 * Lists the components in v, w, x, y, z order, which is the form main prints.
 */
public String toString()
 {
    return "v = " + v + ";  " +
           "w = " + w + ";  " +
           "x = " + x + ";  " +
           "y = " + y + ";  " +
           "z = " + z;
 }

private static void writeLn(String str)
 {
    System.out.println(str);
 }

private static void write(String str)
 {
    System.out.print(str);
 }
}
