/**
 * Holds a 5×5 matrix of doubles as twenty-five named fields.
 */
class Mat05 {

    // Двумерное 5*5-число
    protected double aa,ab,ac,ad,ae;  // элементы
    protected double ba,bb,bc,bd,be;
    protected double ca,cb,cc,cd,ce;
    protected double da,db,dc,dd,de;
    protected double ea,eb,ec,ed,ee;

}
