// видимые грани
public class Faces3D {

    // вершины проекции (во внутреннем формате)
    final private static int pointMax = 128;   // максимальное число вершин
    private static int pointNum = 0;           // число вершин
    private static double[] pointX = new double[pointMax];
    private static double[] pointY = new double[pointMax];
    private static double[] pointZ = new double[pointMax];

    // ребра проекции (во внутреннем формате)
    final private static int edgeMax = 128;     // максимальное число ребер
    private static double edgeLength = 0;       // длина ребра
    private static int edgeNum = 0;             // число ребер
    // два массива для концов всех ребер (по номерам вершин)
    private static int[] edgeStart = new int[edgeMax];
    private static int[] edgeEnd = new int[edgeMax];

    // грани проекции (во внутреннем формате)
    final private static int sideMax = 7;       // максимальное число сторон
    final private static int faceMax = 128;     // максимальное число граней
    private static int faceNum = 0;             // число граней
    // вершины граней (faceVertices[i][0] - число вершин i-ой грани)
    private static int[][] faceVertices = new int[faceMax][sideMax+1];
    private static double[] faceTone = new double[faceMax];
    private static boolean[] faceVisible = new boolean[faceMax];
    /**
     * Indexed by vertex count n, so entries 0..2 stay unused.
     */
    private static double[] area = new double[sideMax+1];
    // площади правильных n-угольников со сторонами, равными длине ребра

    //-----------------------------------------------------
    public static void initVerticesEdgesFaces() {
		pointNum = Polytope5D.getNumberOfPoints();
		edgeNum = Polytope5D.getNumberOfEdges();
		edgeLength = Polytope5D.getLengthOfEdges();
		faceNum = Polytope5D.getNumberOfFaces();
		Polytope5D.getPoints(pointX, pointY, pointZ);
		Polytope5D.getEdges(edgeStart, edgeEnd);
		Polytope5D.getFaces(faceVertices);
		// площади правильных n-угольников со сторонами, равными edgeLength
		for (int i = 3; i <= sideMax; i++) {
			// A regular n-gon with side L has area n*L*L/(4*tan(pi/n)). With L = 1 a square gives
			// 1 and a triangle about 0.433.
			area[i] = edgeLength*edgeLength*i/4
				/Math.tan(Math.PI/i);
		} // for i
        // Visibility has to come first, because initTones reads faceVisible.
        initVisibility();
		initTones();
    } // initVerticesEdgesFaces

    //-----------------------------------------------------
    private static void initTones() {
		// степень затенения от 0 (минимум) до 1 (максимум)
		for (int i = 0; i < faceNum; i++ ) {
			if (! faceVisible[i]) {
				faceTone[i] = 0;
			} else {
				// центр i-й грани
				int n = faceVertices[i][0]; // число вершин
				double centerY = 0;
				double centerZ = 0;
				for (int j = 1; j <= n; j++) {
					centerY += pointY[faceVertices[i][j]];
					centerZ += pointZ[faceVertices[i][j]];
				} // for j
				// Assumes n is at least 3, since a face with no vertices would divide by zero.
				centerY /= n;
				centerZ /= n;
				// площадь грани (сумма треугольников с общей вершиной в центре)
				double scalar01 = 0;
    	    	double y0, z0, y1, z1, scalar0, scalar1;
				double s = 0;
				for (int j = 1; j <= n; j++) {
					y0 = pointY[faceVertices[i][j]];
					z0 = pointZ[faceVertices[i][j]];
					int m;
					if (j < n) { m = j + 1; } else { m = 1; }
					y1 = pointY[faceVertices[i][m]];
					z1 = pointZ[faceVertices[i][m]];
    	    		scalar0 = (y0 - centerY)*(y0 - centerY)
						    + (z0 - centerZ)*(z0 - centerZ);
    	    		scalar1 = (y1 - centerY)*(y1 - centerY)
						    + (z1 - centerZ)*(z1 - centerZ);
    	    		scalar01 = (y0 - centerY)*(y1 - centerY)
						    + (z0 - centerZ)*(z1 - centerZ);
    	    		// For 2D vectors u and v from the centre, sqrt(|u|^2*|v|^2 - (u.v)^2) equals
    	    		// |u x v|, so half of it is the triangle's area.
    	    		s += 0.5*Math.sqrt(scalar0*scalar1 - scalar01*scalar01);
				} // for j
    	    	faceTone[i] = s/area[n];
			} // if
		} // for i
    } // initTones()

    //-----------------------------------------------------
    // видимость граней и сторон многогранника
    private static void initVisibility() {
		for (int i = 0; i < faceNum; i++ ) {
        	int n = faceVertices[i][0]; // число вершин i-й грани
        	double x1 = pointX[faceVertices[i][1]];
        	double y1 = pointY[faceVertices[i][1]];
        	double z1 = pointZ[faceVertices[i][1]];
        	double x2 = pointX[faceVertices[i][2]];
        	double y2 = pointY[faceVertices[i][2]];
        	double z2 = pointZ[faceVertices[i][2]];
        	double x3 = pointX[faceVertices[i][3]];
        	double y3 = pointY[faceVertices[i][3]];
        	double z3 = pointZ[faceVertices[i][3]];
			// вектор, перпендикулярный грани (произведение (1-2)*(3-2))
			double a = (y1 - y2)*(z3 - z2) - (y3 - y2)*(z1 - z2);
			double b = (z1 - z2)*(x3 - x2) - (z3 - z2)*(x1 - x2);
			double c = (x1 - x2)*(y3 - y2) - (x3 - x2)*(y1 - y2);
			double lengthVector = Math.sqrt(a*a + b*b + c*c);
			if (Geom.is0(lengthVector)) {
				faceVisible[i] = false;
			} else {
				// единичный вектор, перпендикулярный грани
				a /= lengthVector;
				b /= lengthVector;
				c /= lengthVector;
				// свободный член в уравнении плоскости грани
				double d = -(a*x2 + b*y2 + c*z2);
				// единичный вектор, направленный на наблюдателя
				if (Geom.pos(d)) {
					a *= -1;
					b *= -1;
					c *= -1;
					d *= -1;
				} // if d
				// числа вершин, лежащих по обе стороны от грани
				int numberOfNegative = 0;
				int numberOfPositive = 0;
				for (int j = 0; j < pointNum; j++) {
		      		double proj = a*pointX[j] + b*pointY[j] + c*pointZ[j] + d;
					if (proj < -Geom.eps()) numberOfNegative += 1;
					if (proj > Geom.eps()) numberOfPositive += 1;
				} // for j
				// A zero product means no vertex lies strictly on one of the two sides, so the
				// face is on the boundary. It counts as visible only if its normal also has a
				// positive x component, x being the axis dropped by the projection.
				faceVisible[i] = (numberOfNegative*numberOfPositive == 0)
								&& (Geom.pos(a));
			} // if lengthVector
		} // for i
    } // initVisibility

    //-----------------------------------------------------
    // координаты проекции
    public static void getProjection(double[] projX, double[] projY,
			double[] projTone, boolean[] projVisible) {
        for (int j = 0; j < pointNum; j++) {
            // вершины
			projX[j] = pointY[j]; // параллельное проецирование
			projY[j] = pointZ[j]; // параллельное проецирование
        } // for j
        for (int j = 0; j < faceNum; j++) {
            // грани
			projTone[j] = faceTone[j]; // степень затенения
            projVisible[j] = faceVisible[j]; // видимость
        } // for j
		// непрерывное вращение
		Polytope5D.rotatePolytope();
    	Polytope5D.getPoints(pointX, pointY, pointZ);
		initVisibility();
		initTones();
    } // getProjection

    //-----------------------------------------------------
    private static void writeLn(String str) {
        System.out.println(str);
    }
    
    //-----------------------------------------------------
    private static void write(String str) {
        System.out.print(str);
    }
    
	//-----------------------------------------------------
	public static void main(String[] args) {
		Polytope5D.createCube();
    	initVerticesEdgesFaces();
		writeLn("Edges: " + edgeNum);
		writeLn("Faces: " + faceNum);
	}

} // class Faces3D
