/**
* This class builds the vertices, edges and faces of a
* five-dimensional hypercube, cross polytope and simplex
* for a three-dimensional projection.
* The coordinates of a hypercube vertex are: [±1, ±1, ±1, ±1, ±1]
* and repeating permutations.
*/
public class Polytope5D
{    
    /**
     * Vertex count of the five-dimensional hypercube, one vertex for each choice of sign in each
     * of the five coordinates (2^5 = 32); the table below fills indices 0 to 31.
     */
    private static final int cubeVNum = 2*2*2*2*2;
    private static Vector5[] cubeVrtx = new Vector5[cubeVNum];
    
    /**
     * One vertex on each side of each of the five axes, so 10 in all.
     */
    private static final int crssVNum = 2*5;
    private static Vector5[] crssVrtx;

    /**
     * Six vertices, one more than the dimension.
     */
    private static final int smplVNum = 1+5;
    private static Vector5[] smplVrtx;

    /**
     * Filled from Geom.max(); its negation fills every coordinate of unused point slots and marks
     * the end of the coordinate arrays filled by getPoints.
     */
    private static double mx;
    
    /**
     * Fixed pool of reusable vectors; only the first pointNum entries belong to the current
     * polytope.
     */
    private static final int pointMax = 100;
    private static int pointNum;
    private static Vector5[] point;

    /**
     * Each row holds two point indices i < j; unused rows hold -1.
     */
    private static final int edgeMax = 100;
    private static int edgeNum;
    /**
     * The smallest distance found between any two points; createFaces(4) relies on it to reorder
     * the corners of each face.
     */
    private static double edgeLength;
    private static int[][] edge;

    /**
     * Each face row stores its corner count at index 0 and the corner point indices at 1 to
     * sideMax, so a row needs sideMax+1 slots.
     */
    private static final int sideMax = 4;
    private static final int faceMax = 100;
    private static int faceNum;
    private static int[][] face;
    
    private static Matrix5 rotation;
    private static Matrix5 rot0;
    private static Matrix5 rot1;
    
    static {
      	cubeVrtx[0] = new Vector5(1,1,1,1,1);
	    cubeVrtx[1] = new Vector5(-1,1,1,1,1);
	    cubeVrtx[2] = new Vector5(1,-1,1,1,1);
	    cubeVrtx[3] = new Vector5(1,1,-1,1,1);
	    cubeVrtx[4] = new Vector5(1,1,1,-1,1);
	    cubeVrtx[5] = new Vector5(1,1,1,1,-1);
	    cubeVrtx[6] = new Vector5(-1,-1,1,1,1);
	    cubeVrtx[7] = new Vector5(-1,1,-1,1,1);
	    cubeVrtx[8] = new Vector5(-1,1,1,-1,1);
	    cubeVrtx[9] = new Vector5(-1,1,1,1,-1);
	    cubeVrtx[10] = new Vector5(1,-1,-1,1,1);
	    cubeVrtx[11] = new Vector5(1,-1,1,-1,1);
	    cubeVrtx[12] = new Vector5(1,-1,1,1,-1);
	    cubeVrtx[13] = new Vector5(1,1,-1,-1,1);
	    cubeVrtx[14] = new Vector5(1,1,-1,1,-1);
	    cubeVrtx[15] = new Vector5(1,1,1,-1,-1);
	    cubeVrtx[16] = new Vector5(-1,-1,-1,1,1);
	    cubeVrtx[17] = new Vector5(-1,-1,1,-1,1);
	    cubeVrtx[18] = new Vector5(-1,-1,1,1,-1);
	    cubeVrtx[19] = new Vector5(-1,1,-1,-1,1);
	    cubeVrtx[20] = new Vector5(-1,1,-1,1,-1);
	    cubeVrtx[21] = new Vector5(-1,1,1,-1,-1);
	    cubeVrtx[22] = new Vector5(1,-1,-1,-1,1);
	    cubeVrtx[23] = new Vector5(1,-1,-1,1,-1);
	    cubeVrtx[24] = new Vector5(1,-1,1,-1,-1);
	    cubeVrtx[25] = new Vector5(1,1,-1,-1,-1);
	    cubeVrtx[26] = new Vector5(-1,-1,-1,-1,1);
	    cubeVrtx[27] = new Vector5(-1,-1,-1,1,-1);
	    cubeVrtx[28] = new Vector5(-1,-1,1,-1,-1);
	    cubeVrtx[29] = new Vector5(-1,1,-1,-1,-1);
	    cubeVrtx[30] = new Vector5(1,-1,-1,-1,-1);
	    cubeVrtx[31] = new Vector5(-1,-1,-1,-1,-1);

        crssVrtx = new Vector5[crssVNum];
    	crssVrtx[0] = new Vector5(1,0,0,0,0);
    	crssVrtx[1] = new Vector5(-1,0,0,0,0);
    	crssVrtx[2] = new Vector5(0,1,0,0,0);
    	crssVrtx[3] = new Vector5(0,-1,0,0,0);
    	crssVrtx[4] = new Vector5(0,0,1,0,0);
    	crssVrtx[5] = new Vector5(0,0,-1,0,0);
    	crssVrtx[6] = new Vector5(0,0,0,1,0);
    	crssVrtx[7] = new Vector5(0,0,0,-1,0);
    	crssVrtx[8] = new Vector5(0,0,0,0,1);
    	crssVrtx[9] = new Vector5(0,0,0,0,-1);

        smplVrtx = new Vector5[smplVNum];
    	// For these constants the raw vertices are equidistant and centred. Each axis sums to a +
    	// c + 4b = 5k - 4 - k + 4 - 4k = 0. Vertices 1 and 2 differ by c - b = -5 in two
    	// coordinates, giving a squared distance of 50. Vertices 0 and 1 give (4+6k)^2 + 4(6k-1)^2
    	// = 20 + 180k^2 = 50, since k^2 = 1/6.
    	double k = 1/Math.sqrt(6.0);
    	double a = 5*k;
        double b = 1-k;
        double c = -(4+k);
    	smplVrtx[0] = new Vector5(a,a,a,a,a);
    	smplVrtx[1] = new Vector5(c,b,b,b,b);
    	smplVrtx[2] = new Vector5(b,c,b,b,b);
    	smplVrtx[3] = new Vector5(b,b,c,b,b);
    	smplVrtx[4] = new Vector5(b,b,b,c,b);
    	smplVrtx[5] = new Vector5(b,b,b,b,c);

        mx = Geom.max();

        pointNum = 0;
        
        point = new Vector5[pointMax];
        for(int i=0; i<pointMax; i++)
        {
          point[i] = new Vector5(-mx,-mx,-mx,-mx,-mx);
        }

        edgeNum = 0;
        
        edgeLength = 0.0;
        
        edge = new int[edgeMax][2];
        for(int i=0; i<edgeMax; i++)
        {
          edge[i][0] = -1; edge[i][1] = -1; 
        }

        faceNum = 0;
        
        face = new int[faceMax][sideMax+1];
        for(int i=0; i<faceNum; i++)
        {
          for(int j=0; j<=sideMax; j++)
          {
             face[i][j] = -1;
          }
        }
        
        // The default rotation is built from zero vectors and the two small angles 0.011 and
        // 0.012; newRotation(0) rebuilds the same matrix.
        rotation = new Matrix5();
        Vector5 v50 = new Vector5();
        rotation.letDoubleRotation(v50,v50,v50,v50,v50,0.011,0.012);

        // rot0 saves the current rotation while newRotation(1) switches to rot1, and
        // newRotation(2) restores it.
        rot0 = new Matrix5();
        rot1 = new Matrix5();
    }
    
      /**
       * Resets every pooled point to the -mx sentinel, not only the first pointNum, so no slot
       * keeps data from a previous polytope.
       */
      private static void deletePoints()
      {
        pointNum = 0;
        for(int i=0; i<pointMax; i++)
        {
          point[i].let(-mx,-mx,-mx,-mx,-mx);
        }
      }
      
      private static void deleteEdges()
      {
        edgeNum = 0;
        edgeLength = 0.0;
        for(int i=0; i<edgeMax; i++)
        {
          edge[i][0] = -1; edge[i][1] = -1;
        }
      }
      
      private static void deleteFaces()
      {
        faceNum = 0;
        for(int i=0; i<faceMax; i++)
        {
          for(int j=0; j<=sideMax; j++)
          {
             face[i][j] = -1;
          }
        }
      }
      
      /**
       * Works in two passes. The first pass finds the smallest distance between any pair of
       * points. The second pass records every pair at that distance, as judged by Geom.equ, as an
       * edge. With 6 points each pass visits 15 pairs (i < j). The edge count and length are
       * written only at the end.
       */
      private static void createEdges()
      {
        double minDistance = Geom.max();
        for(int i=0; i<pointNum-1; i++)
        {
          for(int j=i+1; j<pointNum; j++)
          {
            double u = Vector5.absDiff(point[i],point[j]);
            if(u < minDistance){ minDistance = u; }
          }
        }
        int k = 0;
        for(int i=0; i<pointNum-1; i++)
        {
          for(int j=i+1; j<pointNum; j++)
          {
            double x = Vector5.absDiff(point[i],point[j]);
            if(Geom.equ(x,minDistance))
            { 
              edge[k][0] = i; edge[k][1] = j; k = k+1;
            }
          }
        }
        edgeNum = k;
        edgeLength = minDistance;
      }
    
      /**
       * Faces are the point triples (n == 3) or quadruples (n == 4) whose centroid lies farthest
       * from the origin. Two passes are used: one finds that greatest centroid norm, and the other
       * keeps each set whose norm Geom.equ judges equal to it. Any other n leaves the faces empty.
       * With 6 points the triple loops visit 20 triples.
       */
      private static void createFaces(int n)
      {
        int k = 0;
        // This local maximum shadows the static sentinel mx.
        double mx = 0.0;
        Vector5 v = new Vector5();
        if(n==3)
        {
          for(int i=0; i<pointNum-2; i++)
          {
            for(int j=i+1; j<pointNum-1; j++)
            {
              for(int l=j+1; l<pointNum; l++)
              {
                v.let(point[i]); v.add(point[j]); v.add(point[l]); v.div(3.0);
                double u = v.abs();
                if(u > mx)
                {
                  mx = u;
                }
              }
            }
          }
          for(int i=0; i<pointNum-2; i++)
          {
            for(int j=i+1; j<pointNum-1; j++)
            {
              for(int l=j+1; l<pointNum; l++)
              {
                v.let(point[i]);
                v.add(point[j]); v.add(point[l]);
                v.div(3.0);
                if(Geom.equ(v.abs(),mx))
                {
                  face[k][0] = 3;
                  face[k][1] = i; face[k][2] = j; face[k][3] = l;
                  k = k+1;
                }
              }
            }
          }
          faceNum = k;
        }
        if(n==4)
        {
          for(int i=0; i<pointNum-3; i++)
          {
            for(int j=i+1; j<pointNum-2; j++)
            {
              for(int l=j+1; l<pointNum-1; l++)
              {
                for(int q=l+1; q<pointNum; q++)
                {
                  v.let(point[i]);
                  v.add(point[j]); v.add(point[l]); v.add(point[q]);
                  v.div(4.0);
                  double u = v.abs();
                  if(u > mx)
                  {
                    mx = u;
                  }
                }
              }
            }
          }
          for(int i=0; i<pointNum-3; i++)
          {
            for(int j=i+1; j<pointNum-2; j++)
            {
              for(int l=j+1; l<pointNum-1; l++)
              {
                for(int q=l+1; q<pointNum; q++)
                {
                  v.let(point[i]);
                  v.add(point[j]); v.add(point[l]); v.add(point[q]);
                  v.div(4.0);
                  if(Geom.equ(v.abs(),mx))
                  {
                    face[k][0] = 4;
                    face[k][1] = i; face[k][2] = j; face[k][3] = l; face[k][4] = q;
                    // reorder the corners so that neighbouring ones share an edge
                    int i1 = i, i2 = j, i3 = l, i4 = q;
                    // If the first two corners are not an edge apart, the second and third corners
                    // are swapped, giving the order i, l, j, q. If the new second and third
                    // corners are still not adjacent, the last two are then swapped, so
                    // consecutive corners share an edge when drawn in order.
                    if(!Geom.equ(Vector5.absDiff(point[i1],point[i2]),edgeLength))
                    {
                      i3 = i2; i2 = l;
                      face[k][2] = i2; face[k][3] = i3;
                    }
                    if(!Geom.equ(Vector5.absDiff(point[i2],point[i3]),edgeLength))
                    {
                      int t = i4; i4 = i3; i3 = t;
                      face[k][3] = i3; face[k][4] = i4;
                    }
                    k = k+1;
                  }
                }
              }
            }
          }
          faceNum = k;
        }
      }

      /**
       * The order matters: everything is cleared, the vertex table is copied and let1 applied, and
       * only then are edges built, because createFaces(4) reads the edgeLength that createEdges
       * sets.
       */
      public static void createCube()
      {
        deletePoints();
        deleteEdges();
        deleteFaces();
        pointNum = cubeVNum; 
        for(int i=0; i<cubeVNum; i++)
        {
          point[i].let(cubeVrtx[i]); point[i].let1();
        }
        createEdges();
        createFaces(4);
      }

      public static void createCrossPolytope()
      {
        deletePoints();
        deleteEdges();
        deleteFaces();
        pointNum = crssVNum;
        for(int i=0; i<crssVNum; i++)
        {
          point[i].let(crssVrtx[i]); point[i].let1();
        }
        createEdges();
        // Triangular faces, since n is 3.
        createFaces(3);
      }

      public static void createSimplex()
      {
        deletePoints();
        deleteEdges();
        deleteFaces();
        pointNum = smplVNum;
        for(int i=0; i<smplVNum; i++)
        {
          point[i].let(smplVrtx[i]); point[i].let1();
        }
        createEdges();
        createFaces(3);
      }
      
      /**
       * Multiplies every active point by the rotation in place, so repeated calls accumulate
       * rotation steps.
       */
      public static void rotatePolytope()
      {
        for(int i=0; i<pointNum; i++)
        {
          point[i].mul(rotation);
        }
      }
    
      /**
       * Copies only the first three coordinates of each active point. Then it writes -mx at index
       * pointNum as an end marker, so each array needs at least pointNum+1 entries.
       */
      public static void getPoints(double x[],double y[],double z[])
      {
    	int i;
    	for(i=0; i<pointNum; i++)
    	{
          x[i] = point[i].getX();
          y[i] = point[i].getY();
          z[i] = point[i].getZ();
    	}
        x[i] = -mx; y[i] = -mx; z[i] = -mx;
      }
      
      /**
       * Copies the edge index pairs and ends the list with -1 at index edgeNum, so each array
       * needs at least edgeNum+1 entries.
       */
      public static void getEdges(int i1[], int i2[])
      {
    	int i;
        for(i=0; i<edgeNum; i++)
    	{
    	  i1[i] = edge[i][0];
    	  i2[i] = edge[i][1];
        }
        i1[i] = -1; i2[i] = -1;
      }
      
      /**
       * Copies each face row up to its stored corner count, then sets v[faceNum][0] to -1 as an
       * end marker; v needs faceNum+1 rows.
       */
      public static void getFaces(int v[][])
      {
    	int i;
    	for(i=0; i<faceNum; i++)
    	{
    	  for(int j=0; j<=face[i][0]; j++)
    	  {
      	     v[i][j] = face[i][j];
    	  }
    	}
    	v[i][0] = -1;
      }
      
      public static double getLengthOfEdges() { return edgeLength; }
      
      public static int getNumberOfEdges() { return edgeNum; }
      
      public static int getNumberOfFaces() { return faceNum; }
      
      public static int getNumberOfPoints() { return pointNum; }

      /**
       * t == 0 restores the default rotation. t == 1 saves the current rotation into rot0 and
       * switches to rot1. t == 2 restores the saved rot0, so it should follow a call with t == 1.
       * Any other value changes nothing.
       */
      public static void newRotation(int t)
      {
        if(t==0)
        {
          Vector5 v50 = new Vector5();
          rotation.letDoubleRotation(v50,v50,v50,v50,v50,0.011,0.012);
        }
        if(t==1)
        {
          rot0.let(rotation);
          rotation.let(rot1);
        }
        if(t==2)
        {
          rotation.let(rot0);
        }
      }
      
      /**
       * Applies trn to the current rotation in place, so every later rotatePolytope uses the
       * changed matrix.
       */
      public static void inverseRotation()
      {
        rotation.trn();
      }

      private static void writeLn(String s) { System.out.println(s); }

      private static void write(String s) { System.out.print(s); } 

      /**
       * Builds the hypercube and prints its edge and face counts.
       */
      public static void main(String args[])
      {
        createCube();
        writeLn("Edges: "+getNumberOfEdges());
        writeLn("Faces: "+getNumberOfFaces());
      }
	
}
