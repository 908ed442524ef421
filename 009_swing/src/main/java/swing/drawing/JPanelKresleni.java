/*
 * Paints random lines, quadratic curves, cubic Bézier curves and filled ovals straight onto the
 * panel through getGraphics, outside paintComponent. Every colour and coordinate comes from one
 * shared generator seeded with 0, so the same sequence of calls gives the same picture on each
 * run. The count-based methods clear the panel first. drawBezierCurve draws one curve without
 * clearing, so a caller clears once and then layers several curves.
 */
package swing.drawing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.QuadCurve2D;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class JPanelKresleni extends JPanel {

    /**
     * Shared by every draw method; each shape uses several values, so the order of calls decides
     * what later shapes look like.
     */
    private Random rand;
    
    public JPanelKresleni() {
        this.initComponents();
        rand = new Random(0);
    }
    
    /**
     * Each curve's start, control and end points are drawn uniformly within the current width and
     * height; a number of zero or less only clears the panel.
     */
    public void drawQuadCurves(int number){
        Graphics2D graph = (Graphics2D) this.getGraphics();
        this.clear();
        for (int i=0;i<number;i++) {
            // Color(float, float, float) takes components in 0..1, which is the range nextFloat
            // returns.
            graph.setColor(new Color(rand.nextFloat(),
                                    rand.nextFloat(),
                                    rand.nextFloat()));
            // Arguments are start x and y, then control x and y, then end x and y; the control
            // point bends the curve but usually lies off it.
            graph.draw(new QuadCurve2D.Double(rand.nextDouble()*this.getWidth(), rand.nextDouble()*this.getHeight(), rand.nextDouble()*this.getWidth(), rand.nextDouble()*this.getHeight(), rand.nextDouble()*this.getWidth(), rand.nextDouble()*this.getHeight()));
        }
        graph.dispose();
    }
    
    public void drawLines(int n){
        Graphics2D graph = (Graphics2D) this.getGraphics();
        this.clear();
        for(int i=0;i<n;i++){
            graph.setColor(new Color(rand.nextFloat(),
                                    rand.nextFloat(),
                                    rand.nextFloat()));
            // The int casts truncate, so endpoints fall in 0..width-1 and 0..height-1.
            graph.drawLine((int) (rand.nextDouble() * this.getWidth()), (int) (rand.nextDouble() * this.getHeight()), (int) (rand.nextDouble() * this.getWidth()), (int) (rand.nextDouble() * this.getHeight()));
        }
        graph.dispose();
    }
    
    public void drawBezierCurve(){
        Graphics2D graph = (Graphics2D) this.getGraphics();
        
        graph.setColor(new Color(rand.nextFloat(),
                                    rand.nextFloat(),
                                    rand.nextFloat()));
        // Four control points give a curve of degree size-1 = 3.
        ArrayList<Point> body = new ArrayList<>();
        for(int i = 0; i < 4; i++){
            body.add(new Point((int)(rand.nextDouble() * this.getWidth()),(int)(rand.nextDouble() * this.getHeight())));
        }
        
        // The curve starts at the first control point, because at t = 0 only its weight is
        // non-zero.
        Point pom = new Point(body.get(0).x, body.get(0).y);
        // About 100 straight segments approximate the curve; the float steps stop just below t =
        // 1, so the last segment ends near the fourth point but not exactly on it.
        for(float t=0;t<1;t+=0.01){
            int x = 0, y = 0;
            for(int i = 0; i < body.size(); i++){
                // Bernstein weight C(n,i)·t^i·(1-t)^(n-i) with n = 3; the integer division is
                // exact because binomial coefficients are whole numbers, e.g. i = 1 gives 6/(2·1)
                // = 3, and at t = 0.5 the weight is 3·0.5·0.25 = 0.375.
                double bernPol = faktorial(body.size()-1)/(faktorial(body.size()-1-i)*faktorial(i))*Math.pow(t,i)*Math.pow((1-t),(body.size()-1-i));
                // Compound assignment narrows back to int after each addition, so each term's
                // fraction is dropped.
                x += body.get(i).getX()*bernPol;
                y += body.get(i).getY()*bernPol;
            }
            graph.drawLine(pom.x, pom.y, x, y);
            pom = new Point(x, y);
        }
        graph.dispose();
        
    }
    
    /**
     * Returns n! for n ≥ 0 and throws for negatives; int overflows past 12!, but the only callers
     * here pass 0 to 3.
     */
    private int faktorial(int cislo) {
            if (cislo > 1) {
                    // Postfix decrement yields the old value and lowers cislo before the call, so
                    // 3 becomes 3 · faktorial(2) = 3 · 2 · faktorial(1) = 6.
                    cislo = cislo-- * faktorial(cislo);
            }
            if (cislo == 0) {
                    return 1;
            }
            if (cislo < 0) {
                    throw new IllegalArgumentException();
            }
            return cislo;
    }
    
    public void drawOvals(int n){
        Graphics2D graph = (Graphics2D) this.getGraphics();
        this.clear();
        for(int i=0;i<n;i++){
            graph.setColor(new Color(rand.nextFloat(),
                                    rand.nextFloat(),
                                    rand.nextFloat()));
            // The top-left corner can be anywhere, and width and height are at most a tenth of the
            // panel's, so ovals near the right or bottom edge are clipped.
            graph.fillOval((int) (rand.nextDouble() * this.getWidth()), (int) (rand.nextDouble() * this.getHeight()), (int) (rand.nextDouble() * this.getWidth()/10), (int) (rand.nextDouble() * this.getHeight()/10));
        }
        graph.dispose();
    }
    
    /**
     * Erases by filling the whole panel with its background colour.
     */
    public void clear() {
            Graphics2D graph = (Graphics2D) this.getGraphics();
            graph.setColor(this.getBackground());
            graph.fillRect(0, 0, this.getWidth(), this.getHeight());
            graph.dispose();
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Gives a preferred size of 1200 × 800 that can grow; Swing_Main later replaces this
        // layout with its own.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 1200, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 800, Short.MAX_VALUE)
        );
    }

}
