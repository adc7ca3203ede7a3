/**
 * Holds a 5×5 matrix of doubles in 25 fields inherited from Mat05, named row letter then column
 * letter (aa to ee), and changes it in place. Constructors and the let methods fill the matrix,
 * either from values, from five row vectors, as a scaled identity, or as reflection, half-turn and
 * rotation matrices built from vectors. The arithmetic methods (add, sub, neg, mul, trn) overwrite
 * this object with the result, and mul(Matrix5) multiplies on the right. The rotation builders
 * depend on that order and on new Matrix5() starting as the identity. det, the is1/is0/equ tests
 * and toString only read the fields, and main prints a few sample rotations.
 */
public class Matrix5 extends Mat05
{

//-----------------------------------------
// constructors
//-----------------------------------------

 public Matrix5()
 {
  // Starts as the identity, not zero; letRotation and letDoubleRotation rely on this when they
  // create their helper matrix h.
  let1();
 }

 /**
  * Arguments go in row-major order: the first letter is the row (A to E) and the second is the
  * column, so BA is row 2, column 1.
  */
 public Matrix5(double AA,
                double AB,
                double AC,
                double AD,
                double AE,
                double BA,
                double BB,
                double BC,
                double BD,
                double BE,
                double CA,
                double CB,
                double CC,
                double CD,
                double CE,
                double DA,
                double DB,
                double DC,
                double DD,
                double DE,
                double EA,
                double EB,
                double EC,
                double ED,
                double EE)
 {
  aa = AA; ab = AB; ac = AC; ad = AD; ae = AE;
  ba = BA; bb = BB; bc = BC; bd = BD; be = BE;
  ca = CA; cb = CB; cc = CC; cd = CD; ce = CE;
  da = DA; db = DB; dc = DC; dd = DD; de = DE;
  ea = EA; eb = EB; ec = EC; ed = ED; ee = EE;
 }

 /**
  * Same layout as the double version; each int is widened to double on assignment, so no precision
  * is lost.
  */
 public Matrix5(int AA,
                int AB,
                int AC,
                int AD,
                int AE,
                int BA,
                int BB,
                int BC,
                int BD,
                int BE,
                int CA,
                int CB,
                int CC,
                int CD,
                int CE,
                int DA,
                int DB,
                int DC,
                int DD,
                int DE,
                int EA,
                int EB,
                int EC,
                int ED,
                int EE)
 {
  aa = AA; ab = AB; ac = AC; ad = AD; ae = AE;
  ba = BA; bb = BB; bc = BC; bd = BD; be = BE;
  ca = CA; cb = CB; cc = CC; cd = CD; ce = CE;
  da = DA; db = DB; dc = DC; dd = DD; de = DE;
  ea = EA; eb = EB; ec = EC; ed = ED; ee = EE;
 }

 /**
  * Copies all 25 entries through let(Matrix5); later changes to M do not affect this matrix.
  */
 public Matrix5(Matrix5 M)
 {
  let(M);
 }

 /**
  * The five vectors become the rows in order; their components v, w, x, y, z fill columns a to e.
  */
 public Matrix5(Vector5 R, Vector5 S, Vector5 T, Vector5 U, Vector5 V)
 {
  let(R, S, T, U, V);
 }


 /**
  * Builds A times the identity, e.g. A = 2 gives 2.0 on the diagonal and 0.0 elsewhere.
  */
 public Matrix5(double A)
 {
  let(A);
 }

 /**
  * Integer form of the scaled identity; K is widened to double.
  */
 public Matrix5(int K)
 {
  let(K);
 }

//-----------------------------------------
// assignments
//-----------------------------------------

 public void let(double AA,
                 double AB,
                 double AC,
                 double AD,
                 double AE,
                 double BA,
                 double BB,
                 double BC,
                 double BD,
                 double BE,
                 double CA,
                 double CB,
                 double CC,
                 double CD,
                 double CE,
                 double DA,
                 double DB,
                 double DC,
                 double DD,
                 double DE,
                 double EA,
                 double EB,
                 double EC,
                 double ED,
                 double EE)
 {
  // Overwrites every entry in row-major order, the same layout as the matching constructor.
  aa = AA; ab = AB; ac = AC; ad = AD; ae = AE;
  ba = BA; bb = BB; bc = BC; bd = BD; be = BE;
  ca = CA; cb = CB; cc = CC; cd = CD; ce = CE;
  da = DA; db = DB; dc = DC; dd = DD; de = DE;
  ea = EA; eb = EB; ec = EC; ed = ED; ee = EE;
 }

 /**
  * Integer overload of the row-major assignment; each value is widened to double.
  */
 public void let(int AA,
                 int AB,
                 int AC,
                 int AD,
                 int AE,
                 int BA,
                 int BB,
                 int BC,
                 int BD,
                 int BE,
                 int CA,
                 int CB,
                 int CC,
                 int CD,
                 int CE,
                 int DA,
                 int DB,
                 int DC,
                 int DD,
                 int DE,
                 int EA,
                 int EB,
                 int EC,
                 int ED,
                 int EE)
 {
  aa = AA; ab = AB; ac = AC; ad = AD; ae = AE;
  ba = BA; bb = BB; bc = BC; bd = BD; be = BE;
  ca = CA; cb = CB; cc = CC; cd = CD; ce = CE;
  da = DA; db = DB; dc = DC; dd = DD; de = DE;
  ea = EA; eb = EB; ec = EC; ed = ED; ee = EE;
 }

 /**
  * Entry-by-entry copy of M; passing this matrix as M leaves it unchanged.
  */
 public void let(Matrix5 M)
 {
  aa = M.aa; ab = M.ab; ac = M.ac; ad = M.ad; ae = M.ae;
  ba = M.ba; bb = M.bb; bc = M.bc; bd = M.bd; be = M.be;
  ca = M.ca; cb = M.cb; cc = M.cc; cd = M.cd; ce = M.ce;
  da = M.da; db = M.db; dc = M.dc; dd = M.dd; de = M.de;
  ea = M.ea; eb = M.eb; ec = M.ec; ed = M.ed; ee = M.ee;
 }

 /**
  * Row i takes vector i's components, so row a is (R.v, R.w, R.x, R.y, R.z); letRotation uses this
  * to place basis vectors as rows.
  */
 public void let(Vector5 R, Vector5 S, Vector5 T, Vector5 U, Vector5 V)
 {
  aa = R.v; ab = R.w; ac = R.x; ad = R.y; ae = R.z;
  ba = S.v; bb = S.w; bc = S.x; bd = S.y; be = S.z;
  ca = T.v; cb = T.w; cc = T.x; cd = T.y; ce = T.z;
  da = U.v; db = U.w; dc = U.x; dd = U.y; de = U.z;
  ea = V.v; eb = V.w; ec = V.x; ed = V.y; ee = V.z;
 }

 /**
  * Sets all 25 entries to zero.
  */
 public void let0()
 {
  aa = 0.0; ab = 0.0; ac = 0.0; ad = 0.0; ae = 0.0;
  ba = 0.0; bb = 0.0; bc = 0.0; bd = 0.0; be = 0.0;
  ca = 0.0; cb = 0.0; cc = 0.0; cd = 0.0; ce = 0.0;
  da = 0.0; db = 0.0; dc = 0.0; dd = 0.0; de = 0.0;
  ea = 0.0; eb = 0.0; ec = 0.0; ed = 0.0; ee = 0.0;  
 }

 /**
  * Sets the identity: 1.0 on the diagonal aa, bb, cc, dd, ee and 0.0 elsewhere.
  */
 public void let1()
 {
  aa = 1.0; ab = 0.0; ac = 0.0; ad = 0.0; ae = 0.0;
  ba = 0.0; bb = 1.0; bc = 0.0; bd = 0.0; be = 0.0;
  ca = 0.0; cb = 0.0; cc = 1.0; cd = 0.0; ce = 0.0;
  da = 0.0; db = 0.0; dc = 0.0; dd = 1.0; de = 0.0;
  ea = 0.0; eb = 0.0; ec = 0.0; ed = 0.0; ee = 1.0;
 }

 /**
  * Scaled identity: A on the diagonal and zeros elsewhere; det() of the result is A to the fifth
  * power.
  */
 public void let(double A)
 {
  aa =   A; ab = 0.0; ac = 0.0; ad = 0.0; ae = 0.0;
  ba = 0.0; bb =   A; bc = 0.0; bd = 0.0; be = 0.0;
  ca = 0.0; cb = 0.0; cc =   A; cd = 0.0; ce = 0.0;
  da = 0.0; db = 0.0; dc = 0.0; dd =   A; de = 0.0;
  ea = 0.0; eb = 0.0; ec = 0.0; ed = 0.0; ee =   A;

 }

 /**
  * Integer scaled identity; K is widened to double on the diagonal.
  */
 public void let(int K)
 {
  aa = K; ab = 0.0; ac = 0.0; ad = 0.0; ae = 0.0;
  ba = 0.0; bb = K; bc = 0.0; bd = 0.0; be = 0.0;
  ca = 0.0; cb = 0.0; cc = K; cd = 0.0; ce = 0.0;
  da = 0.0; db = 0.0; dc = 0.0; dd = K; de = 0.0;
  ea = 0.0; eb = 0.0; ec = 0.0; ed = 0.0; ee = K;
 }

 /**
  * Outer product U·Wᵀ: entry (i, j) is U's i-th component times W's j-th. For example, U =
  * (1,2,0,0,0) and W = (0,3,0,0,0) give ab = 3, bb = 6 and zero everywhere else.
  */
 public void letDiadicProduct(Vector5 U, Vector5 W)
 {
  double VU = U.v;
  double WU = U.w;
  double XU = U.x;
  double YU = U.y;
  double ZU = U.z;
  double VW = W.v;
  double WW = W.w;
  double XW = W.x;
  double YW = W.y;
  double ZW = W.z;
  aa = VU * VW; ab = VU * WW; ac = VU * XW; ad = VU * YW; ae = VU * ZW;
  ba = WU * VW; bb = WU * WW; bc = WU * XW; bd = WU * YW; be = WU * ZW;
  ca = XU * VW; cb = XU * WW; cc = XU * XW; cd = XU * YW; ce = XU * ZW;
  da = YU * VW; db = YU * WW; dc = YU * XW; dd = YU * YW; de = YU * ZW;
  ea = ZU * VW; eb = ZU * WW; ec = ZU * XW; ed = ZU * YW; ee = ZU * ZW;
 }

 public void letPlaneReflection(Vector5 U)
 {
  // All later steps use P, which is built from U, so let1 is called on P and not on U.
  Vector5 P = new Vector5(U);
  P.let1();

  double VV = P.v;
  double WW = P.w;
  double XX = P.x;
  double YY = P.y;
  double ZZ = P.z;

  // Fills this matrix with P·Pᵀ; it is symmetric because entry (i, j) and entry (j, i) use the
  // same two factors.
  aa = VV * VV; ab = VV * WW; ac = VV * XX; ad = VV * YY; ae = VV * ZZ;
  ba = WW * VV; bb = WW * WW; bc = WW * XX; bd = WW * YY; be = WW * ZZ;
  ca = XX * VV; cb = XX * WW; cc = XX * XX; cd = XX * YY; ce = XX * ZZ;
  da = YY * VV; db = YY * WW; dc = YY * XX; dd = YY * YY; de = YY * ZZ;
  ea = ZZ * VV; eb = ZZ * WW; ec = ZZ * XX; ed = ZZ * YY; ee = ZZ * ZZ;

  // Scaling by -2 and then adding 1 to the diagonal gives I - 2·P·Pᵀ. For P = (1,0,0,0,0) this
  // gives aa = 1 - 2 = -1 and leaves the other diagonal entries at 1, so the first axis flips
  // sign. If P has unit length, P maps to -P and vectors orthogonal to P are unchanged.
  mul(-2.0);
  aa = aa + 1.0; bb = bb + 1.0; cc = cc + 1.0; dd = dd + 1.0; ee = ee + 1.0;
 }

 public void letHalfTurn(Vector5 U)
 {
  // As in letPlaneReflection, P is built from U and only P gets let1.
  Vector5 P = new Vector5(U);
  P.let1();

  double VV = P.v;
  double WW = P.w;
  double XX = P.x;
  double YY = P.y;
  double ZZ = P.z;

  aa = VV * VV; ab = VV * WW; ac = VV * XX; ad = VV * YY; ae = VV * ZZ;
  ba = WW * VV; bb = WW * WW; bc = WW * XX; bd = WW * YY; be = WW * ZZ;
  ca = XX * VV; cb = XX * WW; cc = XX * XX; cd = XX * YY; ce = XX * ZZ;
  da = YY * VV; db = YY * WW; dc = YY * XX; dd = YY * YY; de = YY * ZZ;
  ea = ZZ * VV; eb = ZZ * WW; ec = ZZ * XX; ed = ZZ * YY; ee = ZZ * ZZ;

  // Scaling by 2 and then subtracting 1 on the diagonal gives 2·P·Pᵀ - I, the negative of the
  // reflection above. For P = (1,0,0,0,0): aa = 2 - 1 = 1 and the other diagonal entries are -1,
  // so the P axis is kept and the four other axes are negated.
  mul(2.0);
  aa = aa - 1.0; bb = bb - 1.0; cc = cc - 1.0; dd = dd - 1.0; ee = ee - 1.0;
 }

//-----------------------------------------
// Rotation matrix constructed as
//     M := B * R * B^-1 = B * R * B^t
//-----------------------------------------

 public void letRotation(Vector5 R,
                         Vector5 S,
                         Vector5 T,
                         Vector5 U,
                         Vector5 V,
                         double phi)
 {
  // orthogonalize works on the locals r to v built from R to V, not on the caller's vectors.
  Vector5 r = new Vector5(R);
  Vector5 s = new Vector5(S);
  Vector5 t = new Vector5(T);
  Vector5 u = new Vector5(U);
  Vector5 v = new Vector5(V);

  Vector5.orthogonalize(r, s, t, u, v);

  // b has the orthogonalized vectors as rows; let(b) followed by trn() leaves bᵀ in this matrix,
  // with the vectors as columns.
  Matrix5 b = new Matrix5(r, s, t, u, v);
  let(b);
  trn();

  // h starts as the identity and only its d/e block is set to the 2×2 rotation [cos, sin; -sin,
  // cos]. The a, b and c diagonal entries stay 1, so the first three basis directions are left
  // fixed.
  Matrix5 h = new Matrix5();
  h.setDD(Math.cos(phi));
  h.setDE(Math.sin(phi));
  h.setED(-Math.sin(phi));
  h.setEE(Math.cos(phi));

  // Since mul multiplies on the right, these two calls give bᵀ·h·b. With orthonormal rows in b
  // this rotates by phi in the plane of the fourth and fifth vectors. Swapping the order would
  // give a different matrix. If b is the identity, the result is h itself: dd = ee ≈ 0.866 and de
  // = 0.5, ed = -0.5 for phi = π/6.
  mul(h);
  mul(b);
 }

//-----------------------------------------
// Double rotation matrix constructed as
//     M := B * R * S * B^-1 = B * R * S * B^t
//-----------------------------------------

 public void letDoubleRotation(Vector5 R,
                               Vector5 S,
                               Vector5 T,
                               Vector5 U,
                               Vector5 V,
                               double phi,
                               double psi)
 {
  // Same setup as letRotation: the copies r to v are orthogonalized and the arguments are left as
  // passed.
  Vector5 r = new Vector5(R);
  Vector5 s = new Vector5(S);
  Vector5 t = new Vector5(T);
  Vector5 u = new Vector5(U);
  Vector5 v = new Vector5(V);

  Vector5.orthogonalize(r, s, t, u, v);

  // this becomes bᵀ, which is then multiplied on the right by h and b.
  Matrix5 b = new Matrix5(r, s, t, u, v);
  let(b);
  trn();

  // h gets two independent 2×2 blocks: phi in the d/e plane (fourth and fifth vectors) and psi in
  // the b/c plane (second and third vectors). Only the a entry stays on the identity, so the first
  // vector is the only direction left fixed.
  Matrix5 h = new Matrix5();
  h.setDD(Math.cos(phi));
  h.setDE(Math.sin(phi));
  h.setED(-Math.sin(phi));
  h.setEE(Math.cos(phi));
  h.setBB(Math.cos(psi));
  h.setBC(Math.sin(psi));
  h.setCB(-Math.sin(psi));
  h.setCC(Math.cos(psi));

  // Gives bᵀ·h·b, where h holds both turns at once. Because the two blocks share no rows or
  // columns, applying them together is the same as one turn followed by the other.
  mul(h);
  mul(b);
 }

//-----------------------------------------
// getters
//-----------------------------------------

 public double getAA(){ return aa; }
 /**
  * Each getter returns one entry, first letter row and second letter column; getBC is row 2,
  * column 3.
  */
 public double getAB(){ return ab; }
 public double getAC(){ return ac; }
 public double getAD(){ return ad; }
 public double getAE(){ return ae; }

 public double getBA(){ return ba; }
 public double getBB(){ return bb; }
 public double getBC(){ return bc; }
 public double getBD(){ return bd; }
 public double getBE(){ return be; }

 public double getCA(){ return ca; }
 public double getCB(){ return cb; }
 public double getCC(){ return cc; }
 public double getCD(){ return cd; }
 public double getCE(){ return ce; }

 public double getDA(){ return da; }
 public double getDB(){ return db; }
 public double getDC(){ return dc; }
 public double getDD(){ return dd; }
 public double getDE(){ return de; }

 public double getEA(){ return ea; }
 public double getEB(){ return eb; }
 public double getEC(){ return ec; }
 public double getED(){ return ed; }
 public double getEE(){ return ee; }

//-----------------------------------------
// setters
//-----------------------------------------

 public void setAA(double AA){ aa = AA; }
 /**
  * Each setter overwrites one entry; the rotation builders use setBB to setEE to fill the blocks
  * of h.
  */
 public void setAB(double AB){ ab = AB; }
 public void setAC(double AC){ ac = AC; }
 public void setAD(double AD){ ad = AD; }
 public void setAE(double AE){ ae = AE; }

 public void setBA(double BA){ ba = BA; }
 public void setBB(double BB){ bb = BB; }
 public void setBC(double BC){ bc = BC; }
 public void setBD(double BD){ bd = BD; }
 public void setBE(double BE){ be = BE; }

 public void setCA(double CA){ ca = CA; }
 public void setCB(double CB){ cb = CB; }
 public void setCC(double CC){ cc = CC; }
 public void setCD(double CD){ cd = CD; }
 public void setCE(double CE){ ce = CE; }

 public void setDA(double DA){ da = DA; }
 public void setDB(double DB){ db = DB; }
 public void setDC(double DC){ dc = DC; }
 public void setDD(double DD){ dd = DD; }
 public void setDE(double DE){ de = DE; }

 public void setEA(double EA){ ea = EA; }
 public void setEB(double EB){ eb = EB; }
 public void setEC(double EC){ ec = EC; }
 public void setED(double ED){ ed = ED; }
 public void setEE(double EE){ ee = EE; }

//-----------------------------------------
// operations
//-----------------------------------------

 public void add(Matrix5 M)
 {
  // Element-wise sum stored in this matrix; if M is this matrix, every entry doubles.
  aa = aa + M.aa;
  ab = ab + M.ab;
  ac = ac + M.ac;
  ad = ad + M.ad;
  ae = ae + M.ae;
  ba = ba + M.ba;
  bb = bb + M.bb;
  bc = bc + M.bc;
  bd = bd + M.bd;
  be = be + M.be;
  ca = ca + M.ca;
  cb = cb + M.cb;
  cc = cc + M.cc;
  cd = cd + M.cd;
  ce = ce + M.ce;
  da = da + M.da;
  db = db + M.db;
  dc = dc + M.dc;
  dd = dd + M.dd;
  de = de + M.de;
  ea = ea + M.ea;
  eb = eb + M.eb;
  ec = ec + M.ec;
  ed = ed + M.ed;
  ee = ee + M.ee;
 }

 public void sub(Matrix5 M)
 {
  // Element-wise difference stored in this matrix; if M is this matrix, the result is all zeros.
  aa = aa - M.aa;
  ab = ab - M.ab;
  ac = ac - M.ac;
  ad = ad - M.ad;
  ae = ae - M.ae;
  ba = ba - M.ba;
  bb = bb - M.bb;
  bc = bc - M.bc;
  bd = bd - M.bd;
  be = be - M.be;
  ca = ca - M.ca;
  cb = cb - M.cb;
  cc = cc - M.cc;
  cd = cd - M.cd;
  ce = ce - M.ce;
  da = da - M.da;
  db = db - M.db;
  dc = dc - M.dc;
  dd = dd - M.dd;
  de = de - M.de;
  ea = ea - M.ea;
  eb = eb - M.eb;
  ec = ec - M.ec;
  ed = ed - M.ed;
  ee = ee - M.ee;
 }

 public void neg()
 {
  // Negates every entry, the same as mul(-1.0).
  aa = - aa;
  ab = - ab;
  ac = - ac;
  ad = - ad;
  ae = - ae;
  ba = - ba;
  bb = - bb;
  bc = - bc;
  bd = - bd;
  be = - be;
  ca = - ca;
  cb = - cb;
  cc = - cc;
  cd = - cd;
  ce = - ce;
  da = - da;
  db = - db;
  dc = - dc;
  dd = - dd;
  de = - de;
  ea = - ea;
  eb = - eb;
  ec = - ec;
  ed = - ed;
  ee = - ee;
 }

 public void mul(double A)
 {
  // Scales every entry by A; letPlaneReflection and letHalfTurn use this to apply the factor -2 or
  // 2 before the diagonal shift.
  aa = aa * A;
  ab = ab * A;
  ac = ac * A;
  ad = ad * A;
  ae = ae * A;
  ba = ba * A;
  bb = bb * A;
  bc = bc * A;
  bd = bd * A;
  be = be * A;
  ca = ca * A;
  cb = cb * A;
  cc = cc * A;
  cd = cd * A;
  ce = ce * A;
  da = da * A;
  db = db * A;
  dc = dc * A;
  dd = dd * A;
  de = de * A;
  ea = ea * A;
  eb = eb * A;
  ec = ec * A;
  ed = ed * A;
  ee = ee * A;
 }

 public void mul(int K)
 {
  // Each product converts K to double before multiplying, so large K cannot overflow int here.
  aa = aa * K;
  ab = ab * K;
  ac = ac * K;
  ad = ad * K;
  ae = ae * K;
  ba = ba * K;
  bb = bb * K;
  bc = bc * K;
  bd = bd * K;
  be = be * K;
  ca = ca * K;
  cb = cb * K;
  cc = cc * K;
  cd = cd * K;
  ce = ce * K;
  da = da * K;
  db = db * K;
  dc = dc * K;
  dd = dd * K;
  de = de * K;
  ea = ea * K;
  eb = eb * K;
  ec = ec * K;
  ed = ed * K;
  ee = ee * K;
 }

 public void mul(Matrix5 M)
 {
  // Computes this·M into 25 locals: entry (i, j) is row i of this dotted with column j of M.
  double M00 = aa * M.aa + ab * M.ba + ac * M.ca + ad * M.da + ae * M.ea;
  double M01 = aa * M.ab + ab * M.bb + ac * M.cb + ad * M.db + ae * M.eb;
  double M02 = aa * M.ac + ab * M.bc + ac * M.cc + ad * M.dc + ae * M.ec;
  double M03 = aa * M.ad + ab * M.bd + ac * M.cd + ad * M.dd + ae * M.ed;
  double M04 = aa * M.ae + ab * M.be + ac * M.ce + ad * M.de + ae * M.ee;
  double M10 = ba * M.aa + bb * M.ba + bc * M.ca + bd * M.da + be * M.ea;
  double M11 = ba * M.ab + bb * M.bb + bc * M.cb + bd * M.db + be * M.eb;
  double M12 = ba * M.ac + bb * M.bc + bc * M.cc + bd * M.dc + be * M.ec;
  double M13 = ba * M.ad + bb * M.bd + bc * M.cd + bd * M.dd + be * M.ed;
  double M14 = ba * M.ae + bb * M.be + bc * M.ce + bd * M.de + be * M.ee;
  double M20 = ca * M.aa + cb * M.ba + cc * M.ca + cd * M.da + ce * M.ea;
  double M21 = ca * M.ab + cb * M.bb + cc * M.cb + cd * M.db + ce * M.eb;
  double M22 = ca * M.ac + cb * M.bc + cc * M.cc + cd * M.dc + ce * M.ec;
  double M23 = ca * M.ad + cb * M.bd + cc * M.cd + cd * M.dd + ce * M.ed;
  double M24 = ca * M.ae + cb * M.be + cc * M.ce + cd * M.de + ce * M.ee;
  double M30 = da * M.aa + db * M.ba + dc * M.ca + dd * M.da + de * M.ea;
  double M31 = da * M.ab + db * M.bb + dc * M.cb + dd * M.db + de * M.eb;
  double M32 = da * M.ac + db * M.bc + dc * M.cc + dd * M.dc + de * M.ec;
  double M33 = da * M.ad + db * M.bd + dc * M.cd + dd * M.dd + de * M.ed;
  double M34 = da * M.ae + db * M.be + dc * M.ce + dd * M.de + de * M.ee;
  double M40 = ea * M.aa + eb * M.ba + ec * M.ca + ed * M.da + ee * M.ea;
  double M41 = ea * M.ab + eb * M.bb + ec * M.cb + ed * M.db + ee * M.eb;
  double M42 = ea * M.ac + eb * M.bc + ec * M.cc + ed * M.dc + ee * M.ec;
  double M43 = ea * M.ad + eb * M.bd + ec * M.cd + ed * M.dd + ee * M.ed;
  double M44 = ea * M.ae + eb * M.be + ec * M.ce + ed * M.de + ee * M.ee;
  // All fields are written only after all 25 products are computed. Writing aa first would corrupt
  // later rows that still read aa, and would corrupt M's entries too when M is this matrix, e.g.
  // in mm.mul(mm).
  aa = M00;
  ab = M01;
  ac = M02;
  ad = M03;
  ae = M04;
  ba = M10;
  bb = M11;
  bc = M12;
  bd = M13;
  be = M14;
  ca = M20;
  cb = M21;
  cc = M22;
  cd = M23;
  ce = M24;
  da = M30;
  db = M31;
  dc = M32;
  dd = M33;
  de = M34;
  ea = M40;
  eb = M41;
  ec = M42;
  ed = M43;
  ee = M44;
 }

 public double det()
 {
  // Full Leibniz expansion over all 120 permutations, 20 rows of 6 signed five-factor products,
  // with no pivoting or division. For the identity only the first term aa·bb·cc·dd·ee = 1 is
  // non-zero. A matrix with two equal rows sums to zero up to rounding.
  return aa * bb * cc * dd * ee - aa * bb * cc * de * ed - aa * bb * cd * dc * ee + aa * bb * cd * de * ec + aa * bb * ce * dc * ed - aa * bb * ce * dd * ec
       - aa * bc * cb * dd * ee + aa * bc * cb * de * ed + aa * bc * cd * db * ee - aa * bc * cd * de * eb - aa * bc * ce * db * ed + aa * bc * ce * dd * eb
       + aa * bd * cb * dc * ee - aa * bd * cb * de * ec - aa * bd * cc * db * ee + aa * bd * cc * de * eb + aa * bd * ce * db * ec - aa * bd * ce * dc * eb
       - aa * be * cb * dc * ed + aa * be * cb * dd * ec + aa * be * cc * db * ed - aa * be * cc * dd * eb - aa * be * cd * db * ec + aa * be * cd * dc * eb
       - ab * ba * cc * dd * ee + ab * ba * cc * de * ed + ab * ba * cd * dc * ee - ab * ba * cd * de * ec - ab * ba * ce * dc * ed + ab * ba * ce * dd * ec
       + ab * bc * ca * dd * ee - ab * bc * ca * de * ed - ab * bc * cd * da * ee + ab * bc * cd * de * ea + ab * bc * ce * da * ed - ab * bc * ce * dd * ea
       - ab * bd * ca * dc * ee + ab * bd * ca * de * ec + ab * bd * cc * da * ee - ab * bd * cc * de * ea - ab * bd * ce * da * ec + ab * bd * ce * dc * ea
       + ab * be * ca * dc * ed - ab * be * ca * dd * ec - ab * be * cc * da * ed + ab * be * cc * dd * ea + ab * be * cd * da * ec - ab * be * cd * dc * ea
       + ac * ba * cb * dd * ee - ac * ba * cb * de * ed - ac * ba * cd * db * ee + ac * ba * cd * de * eb + ac * ba * ce * db * ed - ac * ba * ce * dd * eb
       - ac * bb * ca * dd * ee + ac * bb * ca * de * ed + ac * bb * cd * da * ee - ac * bb * cd * de * ea - ac * bb * ce * da * ed + ac * bb * ce * dd * ea
       + ac * bd * ca * db * ee - ac * bd * ca * de * eb - ac * bd * cb * da * ee + ac * bd * cb * de * ea + ac * bd * ce * da * eb - ac * bd * ce * db * ea
       - ac * be * ca * db * ed + ac * be * ca * dd * eb + ac * be * cb * da * ed - ac * be * cb * dd * ea - ac * be * cd * da * eb + ac * be * cd * db * ea
       - ad * ba * cb * dc * ee + ad * ba * cb * de * ec + ad * ba * cc * db * ee - ad * ba * cc * de * eb - ad * ba * ce * db * ec + ad * ba * ce * dc * eb
       + ad * bb * ca * dc * ee - ad * bb * ca * de * ec - ad * bb * cc * da * ee + ad * bb * cc * de * ea + ad * bb * ce * da * ec - ad * bb * ce * dc * ea
       - ad * bc * ca * db * ee + ad * bc * ca * de * eb + ad * bc * cb * da * ee - ad * bc * cb * de * ea - ad * bc * ce * da * eb + ad * bc * ce * db * ea
       + ad * be * ca * db * ec - ad * be * ca * dc * eb - ad * be * cb * da * ec + ad * be * cb * dc * ea + ad * be * cc * da * eb - ad * be * cc * db * ea
       + ae * ba * cb * dc * ed - ae * ba * cb * dd * ec - ae * ba * cc * db * ed + ae * ba * cc * dd * eb + ae * ba * cd * db * ec - ae * ba * cd * dc * eb
       - ae * bb * ca * dc * ed + ae * bb * ca * dd * ec + ae * bb * cc * da * ed - ae * bb * cc * dd * ea - ae * bb * cd * da * ec + ae * bb * cd * dc * ea
       + ae * bc * ca * db * ed - ae * bc * ca * dd * eb - ae * bc * cb * da * ed + ae * bc * cb * dd * ea + ae * bc * cd * da * eb - ae * bc * cd * db * ea
       - ae * bd * ca * db * ec + ae * bd * ca * dc * eb + ae * bd * cb * da * ec - ae * bd * cb * dc * ea - ae * bd * cc * da * eb + ae * bd * cc * db * ea;
 }

 public void trn()
 {
  // Swaps each of the 10 pairs above and below the diagonal through the temporary s; the five
  // diagonal entries stay put.
  double s;
  s = ab; ab = ba; ba = s;
  s = ac; ac = ca; ca = s;
  s = ad; ad = da; da = s;
  s = ae; ae = ea; ea = s;
  s = bc; bc = cb; cb = s;
  s = bd; bd = db; db = s;
  s = be; be = eb; eb = s;
  s = cd; cd = dc; dc = s;
  s = ce; ce = ec; ec = s;
  s = de; de = ed; ed = s;
 }

 public boolean is1()
 {
  // Each entry is tested through Geom.is1 or Geom.is0 rather than exact ==. The && chain stops at
  // the first entry that fails.
  return
    Geom.is1(aa) && Geom.is0(ab) && Geom.is0(ac) && Geom.is0(ad) && Geom.is0(ae)
 && Geom.is0(ba) && Geom.is1(bb) && Geom.is0(bc) && Geom.is0(bd) && Geom.is0(be)
 && Geom.is0(ca) && Geom.is0(cb) && Geom.is1(cc) && Geom.is0(cd) && Geom.is0(ce)
 && Geom.is0(da) && Geom.is0(db) && Geom.is0(dc) && Geom.is1(dd) && Geom.is0(de)
 && Geom.is0(ea) && Geom.is0(eb) && Geom.is0(ec) && Geom.is0(ed) && Geom.is1(ee);
 }

 public boolean is0()
 {
  // All 25 entries must pass Geom.is0; evaluation stops at the first one that does not.
  return
    Geom.is0(aa) && Geom.is0(ab) && Geom.is0(ac) && Geom.is0(ad) && Geom.is0(ae)
 && Geom.is0(ba) && Geom.is0(bb) && Geom.is0(bc) && Geom.is0(bd) && Geom.is0(be)
 && Geom.is0(ca) && Geom.is0(cb) && Geom.is0(cc) && Geom.is0(cd) && Geom.is0(ce)
 && Geom.is0(da) && Geom.is0(db) && Geom.is0(dc) && Geom.is0(dd) && Geom.is0(de)
 && Geom.is0(ea) && Geom.is0(eb) && Geom.is0(ec) && Geom.is0(ed) && Geom.is0(ee);
 }

 public static boolean equ(Matrix5 M, Matrix5 N)
 {
  // Entry-by-entry comparison through Geom.equ, stopping at the first mismatch. The method is
  // static, so neither matrix is changed.
  return
    Geom.equ(M.aa, N.aa) && Geom.equ(M.ab, N.ab) && Geom.equ(M.ac, N.ac) && Geom.equ(M.ad, N.ad) && Geom.equ(M.ae, N.ae)
 && Geom.equ(M.ba, N.ba) && Geom.equ(M.bb, N.bb) && Geom.equ(M.bc, N.bc) && Geom.equ(M.bd, N.bd) && Geom.equ(M.be, N.be)
 && Geom.equ(M.ca, N.ca) && Geom.equ(M.cb, N.cb) && Geom.equ(M.cc, N.cc) && Geom.equ(M.cd, N.cd) && Geom.equ(M.ce, N.ce)
 && Geom.equ(M.da, N.da) && Geom.equ(M.db, N.db) && Geom.equ(M.dc, N.dc) && Geom.equ(M.dd, N.dd) && Geom.equ(M.de, N.de)
 && Geom.equ(M.ea, N.ea) && Geom.equ(M.eb, N.eb) && Geom.equ(M.ec, N.ec) && Geom.equ(M.ed, N.ed) && Geom.equ(M.ee, N.ee);
 }

//-----------------------------------------
// toString
//-----------------------------------------

 @Override
 public String toString()
 {
  // One line per row, entries labelled with their field names. There is no trailing newline, so
  // main adds its own label and "\n".
  return "aa = "+aa+";"+"  ab = "+ab+";"+"  ac = "+ac+";  ad = "+ad+";"+"  ae = "+ae+"\n"
  + "ba = "+ba+";"+"  bb = "+bb+";"+"  bc = "+bc+";  bd = "+bd+";"+"  be = "+be+"\n"
  + "ca = "+ca+";"+"  cb = "+cb+";"+"  cc = "+cc+";  cd = "+cd+";"+"  ce = "+ce+"\n"
  + "da = "+da+";"+"  db = "+db+";"+"  dc = "+dc+";  dd = "+dd+";"+"  de = "+de+"\n"
  + "ea = "+ea+";"+"  eb = "+eb+";"+"  ec = "+ec+";  ed = "+ed+";"+"  ee = "+ee;
 }

 private static void writeln(String s)
 {
  System.out.println(s);
 }

 private static void write(String s)
 {
  System.out.print(s);
 }

 public static void main(String[] args)
 {
  // Builds the five standard basis vectors and a zero vector to use as inputs for the rotation
  // builders.
  Vector5 origin = new Vector5( 0, 0, 0, 0, 0);
  Vector5 e1     = new Vector5( 1, 0, 0, 0, 0);
  Vector5 e2     = new Vector5( 0, 1, 0, 0, 0);
  Vector5 e3     = new Vector5( 0, 0, 1, 0, 0);
  Vector5 e4     = new Vector5( 0, 0, 0, 1, 0);
  Vector5 e5     = new Vector5( 0, 0, 0, 0, 1);

  Matrix5 mm = new Matrix5();
  // With e1 to e5 in order, the turn of π/6 is in the plane of the last two arguments, e4 and e5.
  mm.letRotation( e1,
                  e2,
                  e3,
                  e4,
                  e5, Math.PI / 6.0 );
  writeln( mm.toString() + " *** MM *** " + "\n");

  Matrix5 nn = new Matrix5();
  // The same basis rotated by two places, so the last two arguments are e1 and e2 and the π/6 turn
  // lies in their plane.
  nn.letRotation( e3,
                  e4,
                  e5,
                  e1,
                  e2, Math.PI / 6.0 );
  writeln( nn.toString() + " *** NN *** " + "\n");

  // ss starts as a copy of mm and is multiplied on the right by nn, giving mm·nn. That combines
  // the e4/e5 and e1/e2 turns, both of π/6.
  Matrix5 ss = new Matrix5( mm );
  ss.mul(nn);
  writeln( ss.toString() + " *** SS *** " + "\n");

  Matrix5 tt = new Matrix5();
  // Same basis order as nn, but with two angles: π/5 goes to the plane of the last two arguments
  // (e1, e2) and π/6 to the plane of the second and third (e4, e5). Unlike ss, the two angles
  // differ.
  tt.letDoubleRotation( e3,
                        e4,
                        e5,
                        e1,
                        e2, Math.PI / 5.0, Math.PI / 6.0 );
  writeln( tt.toString() + " *** TT *** " + "\n");

  Matrix5 ww = new Matrix5();
  ww.letDoubleRotation( origin,
                        e4,
                        e5,
                        e1,
                        origin, Math.PI / 5.0, Math.PI / 6.0 );
  writeln( ww.toString() + " *** WW *** " + "\n");
 }
}
