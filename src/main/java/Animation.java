/*
 * Shows a full-screen window that animates a rotating five-dimensional regular polytope. Buttons
 * pick the simplex, cross-polytope or hypercube, change or reverse the rotation, switch between
 * edges, faces or both, and pause. All shared state lives in static arrays: setPolytope fills the
 * vertex, edge and face tables from Polytope5D and primes Faces3D, and main calls it before the
 * window exists. A thread started by the constructor calls repaint every 50 ms. Each paint takes
 * the current projection from Faces3D, which also advances the rotation, then draws into an
 * offscreen image and copies that to the screen.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Animation extends Window implements Runnable {
    final private static int pointMax = 128;             // максимальное число вершин многогранника
    private static int pointNum = 0;                     // число вершин
    private static double[] pointX = new double[pointMax]; // координата x
    private static double[] pointY = new double[pointMax]; // координата y
    private static int[] screenX = new int[pointMax];    // экранные координаты вершин
	private static int[] screenY = new int[pointMax];        
	final private static int edgeMax = 128;              // максимальное число ребер
	private static int edgeNum = 0;                      // число ребер
	private static int[] edgeStart = new int[edgeMax];   // номера начальных вершин
	private static int[] edgeEnd = new int[edgeMax];     // номера конечных вершин
	final private static int sideMax = 7;                // максимальное число вершин (и сторон) грани
	final private static int faceMax = 128;              // максимальное число граней
	private static int faceNum = 0;                      // число граней
	/**
	 * Row i holds the vertex count of face i in column 0 and its vertex indices in columns 1..n,
	 * hence sideMax+1 columns.
	 */
	private static int[][] faceVertices                  // вершины граней
		= new int[faceMax][sideMax+1];  
	/**
	 * Faces3D fills this as projected area divided by the area of a regular polygon with the same
	 * edge length, so a face seen head-on gets 1.
	 */
	private static double[] faceTone = new double[faceMax]; // степень затенения граней
	private static boolean[] faceVisible                 // true, если грань видна
		= new boolean[faceMax];
    /**
     * Scratch buffers shared by both face loops in paint; fillPolygon and drawPolygon read only
     * the first n entries.
     */
    private static int[] polyX = new int[sideMax+1];     // экранные координаты вершин грани
    private static int[] polyY = new int[sideMax+1];     // для передачи методу fillPolygon
    private static boolean showEdges = false;            // true, если показать ребра
    private static boolean showFaces = true;             // true, если показать грани
    private static boolean moving = true;                // true, если происходит вращение
 
    
    private static Button button;                        // кнопка
    private static SoundPanel soundPanel;                // панель со звуком
    private static Label label;                          // метка
    private static Thread thread;                        // поток
    private static Image offscreenImage;
    private static Graphics offscreenGraphics;
    /**
     * Set once in the constructor from the screen size; the window bounds, the offscreen image and
     * the projection centre all use them.
     */
    private static int MX = 0;                          // размеры экрана
    private static int MY = 0;                          // в пикселах
 
    public Animation() {
        // Window needs an owner, so an invisible Frame is created to own this undecorated window.
        super(new Frame());
        setLayout(null);
        Dimension d =
                Toolkit.getDefaultToolkit().getScreenSize();
        MX = d.width;
        MY = d.height;
        setBounds(0, 0, MX, MY);
        // Метка
        label = new Label("FIVE-DIMENSIONAL REGULAR POLYTOPES");
        add(label);
        label.setBackground(Color.white);
        label.setBounds(MX - 300, 0, 250, 30);
        // Закрыть программу
        button = new Button("X");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });
        add(button);
        button.setBounds(MX - 30, 0, 30, 30);
        // Задать симплекс
        button = new Button("{3, 3, 3, 3}");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				setPolytope("{3, 3, 3, 3}");
            }
        });
        add(button);
        button.setBounds(MX - 150, 100, 120, 30);
        // Задать кросс-политоп
        button = new Button("{3, 3, 3, 4}");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				setPolytope("{3, 3, 3, 4}");
            }
        });
        add(button);
        button.setBounds(MX - 150, 150, 120, 30);
        // Задать гиперкуб
        button = new Button("{4, 3, 3, 3}");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				setPolytope("{4, 3, 3, 3}");
            }
        });
        add(button);
        button.setBounds(MX - 150, 200, 120, 30);
        // Задать новое вращение
        button = new Button("New rotation");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				if (moving) Polytope5D.newRotation(0);
            }
        });
        add(button);
        button.setBounds(MX - 150, 300, 120, 30);
        // Показать ребра
        button = new Button("Show edges");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showEdges = true;
                showFaces = false;
            }
        });
        add(button);
        button.setBounds(MX - 150, 350, 120, 30);
        // Показать грани
        button = new Button("Show faces");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showEdges = false;
                showFaces = true;
            }
        });
        add(button);
        button.setBounds(MX - 150, 400, 120, 30);
        // Показать ребра и грани
        button = new Button("Show edges & faces");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showEdges = true;
                showFaces = true;
            }
        });
        add(button);
        button.setBounds(MX - 150, 450, 120, 30);
        // Изменить направление вращения
        button = new Button("REVERSE");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				if (moving) Polytope5D.inverseRotation();
            }
        });
        add(button);
        button.setBounds(MX - 150, 550, 120, 30);
        // Остановить вращение
        button = new Button("PAUSE");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The flag is toggled first, so the branch tests the new state: resuming shows
                // PAUSE and passes 2, stopping shows CONTINUE and passes 1.
                moving = ! moving;
                if (moving) {
                    button.setLabel("PAUSE");
					Polytope5D.newRotation(2);
                } else {
                    button.setLabel("CONTINUE");
					Polytope5D.newRotation(1);
                }
            }
        });
        add(button);
        button.setBounds(MX - 150, 500, 120, 30);
        // Панель для звука
        soundPanel =
                new SoundPanel(Color.white, Color.black);
        add(soundPanel);
        soundPanel.setBounds(MX - 180, MY - 150, 160, 120);
        // Repainting starts as soon as the constructor runs, and the thread keeps going until
        // System.exit.
        thread = new Thread(this, "Animation");
        thread.start();
    }
 
 
    public void paint(Graphics g) {
        // The buffer is made on the first paint, when createImage works on a displayed window, and
        // is reused at full screen size afterwards.
        if (offscreenGraphics == null) {
            offscreenImage = createImage(MX, MY);
            offscreenGraphics = offscreenImage.getGraphics();
        }
        offscreenGraphics.setColor(Color.white);
        offscreenGraphics.fillRect(0, 0, MX, MY);
        // getProjection below writes the y and z of the current pose as screen x and y, together
        // with that pose's tones and visibility, and only then rotates for the next frame.
        offscreenGraphics.setColor(Color.black);
        // параллельное проецирование
        Faces3D.getProjection(pointX, pointY, faceTone, faceVisible);
        // центр проекции и масштабный коэффициент
        double centerX = 0.5*MX;
        double centerY = 0.5*MY;
        double scaleFactor;
        // The scale uses the shorter screen side, so coordinates within ±1 stay on screen. On
        // 1920×1080 the scale is 518.4, and pointX = 0.5 maps to round(960 + 259.2) = 1219.
        if (MX > MY) {
            scaleFactor = 0.48*MY;
        } else {
            scaleFactor = 0.48*MX;
        }
        // перевод в экранные координаты
        for (int i = 0; i < pointNum; i++) {
            screenX[i] = Geom.round(centerX + scaleFactor*pointX[i]);
            screenY[i] = Geom.round(centerY + scaleFactor*pointY[i]);
        }
		// грани
		if (showFaces) {
			// Faces are filled first so that edges and outlines are drawn on top of them.
			for (int i = 0; i < faceNum; i++ ) {
				if (faceVisible[i]) {
					// степень затенения от 100 до 255
					int tone = 100 + Geom.round(155.5*faceTone[i]);
					if (tone > 255) tone = 255;
					int n = faceVertices[i][0]; // число вершин
					// Column 0 holds the count, so vertex k goes to slot k-1.
					for (int k = 1; k <= n; k++ ) {
						polyX[k-1] = screenX[faceVertices[i][k]];
						polyY[k-1] = screenY[faceVertices[i][k]];
					} // for k
					offscreenGraphics.setColor(new Color(tone, tone, tone));
					offscreenGraphics.fillPolygon(polyX, polyY, n);
				} // if
			} // for i
		} // if
		// ребра
		if (showEdges) {
			// With faces shown, edges are dark teal so they stand out against the grey fills.
			if (showFaces) {
    		   offscreenGraphics.setColor(new Color(0, 128, 128));
			} else {
    		   offscreenGraphics.setColor(Color.black);
			}
	        // Every edge is drawn, including those of hidden faces, which gives a see-through
	        // wireframe.
	        for (int i = 0; i < edgeNum; i++) {
    	        offscreenGraphics.drawLine(
				   screenX[edgeStart[i]], screenY[edgeStart[i]],
        		   screenX[edgeEnd[i]], screenY[edgeEnd[i]]);
        	} // for i
		} // if
		// контуры граней
		if (showFaces) {
    		// Outlines of visible faces are drawn last, in black, over any edges that cross them.
    		offscreenGraphics.setColor(Color.black);
			for (int i = 0; i < faceNum; i++ ) {
				if (faceVisible[i]) {
					int n = faceVertices[i][0]; // число вершин
					for (int k = 1; k <= n; k++ ) {
						polyX[k-1] = screenX[faceVertices[i][k]];
						polyY[k-1] = screenY[faceVertices[i][k]];
					} // for k
					offscreenGraphics.drawPolygon(polyX, polyY, n);
				} // if
			} // for i
		} // if
        // A single copy per frame keeps half-drawn images off the screen.
        g.drawImage(offscreenImage, 0, 0, this);
    }
 
    /**
     * Overridden to skip the default background clear, since paint covers the whole window;
     * clearing first would cause flicker.
     */
    public void update(Graphics g) {
        paint(g);
    }
 
    public void run() {
        while (true) {
            repaint();
            // небольшая пауза
            try {
                // The 50 ms pause caps the rate at about 20 frames per second; an interrupt only
                // shortens one pause.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

	// задать правильный многогранник в 5D
	public static void setPolytope(String str) {
		// Only these three exact strings call a create method; for any other string the counts and
		// tables are still re-read.
		if ("{3, 3, 3, 3}".equals(str)) Polytope5D.createSimplex();
		if ("{3, 3, 3, 4}".equals(str)) Polytope5D.createCrossPolytope();
		if ("{4, 3, 3, 3}".equals(str)) Polytope5D.createCube();
    	pointNum = Polytope5D.getNumberOfPoints();
    	edgeNum = Polytope5D.getNumberOfEdges();
    	faceNum = Polytope5D.getNumberOfFaces();
    	Polytope5D.getEdges(edgeStart, edgeEnd);
    	Polytope5D.getFaces(faceVertices);
		// Faces3D loads its own copy of the same tables and computes the first visibility and
		// tones, so it must run after the Polytope5D create call.
		Faces3D.initVerticesEdgesFaces();
	} // setPolytope

	// главная программа
    public static void main(String[] args) {
		// The tables are filled before the window is built, so the thread's first paint already
		// has a hypercube to draw.
		setPolytope("{4, 3, 3, 3}");
        new Animation().setVisible(true);
    }
}
