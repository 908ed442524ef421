/*
 * Moves a coloured dot in straight lines from edge to edge across an area. Position is computed
 * from the wall-clock time since the last bounce, not stepped per frame. getX triggers bounces and
 * getY never does, so callers should read X before Y.
 */
package swing.screensaver;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

public class Circle {

    private int radius;
    private Color color;
    private Point movingFrom, movingTo;
    private double velocity;
    private double angle;
    private Side side;
    private final int maxWidth, maxHeight;
    private final int CIRCLE_RADIUS = 5;
    /**
     * The random part is scaled by MAX_ANIM_DUR and added to MIN_ANIM_DUR, so each trip lasts 0.5
     * to 1.5 seconds.
     */
    private final double MIN_ANIM_DUR = 0.5;
    private final double MAX_ANIM_DUR = 1;
    private long bouncedAt;
    private Random rand = new Random();

    public Circle(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.movingFrom = new Point((int) (rand.nextDouble() * maxWidth), (int) (rand.nextDouble() * maxHeight));
        this.radius = CIRCLE_RADIUS;
        this.color = new Color(rand.nextFloat(), rand.nextFloat(), rand.nextFloat());
        // bounce flips this side, so the first target lies on the opposite edge.
        if(rand.nextBoolean())
            side = Side.RIGHT;
        else side = Side.LEFT;
        bounce();
    }

    private void bounce() {
        // After the first trip, each new trip starts from the previous edge target.
        if(this.movingTo != null){
            this.movingFrom.setLocation(movingTo);
        }else{
            this.movingTo = new Point();
        }
        
        this.side = this.side.getOpposite();
        if(this.side == Side.RIGHT){
            // nextInt needs maxHeight > 0 and throws otherwise.
            this.movingTo.setLocation(this.maxWidth, this.rand.nextInt(maxHeight));
        }else{
            this.movingTo.setLocation(0, this.rand.nextInt(maxHeight));
        }
        double distance = movingFrom.distance(movingTo);
        double timeInSeconds = MIN_ANIM_DUR + rand.nextDouble()*MAX_ANIM_DUR;
        
        velocity = distance / timeInSeconds;

        // acos gives only 0..π; because getY subtracts sine, a target lower on screen needs
        // 2π-angle, e.g. (0,0)→(300,400) gives 2π-0.927.
        angle = Math.acos((movingTo.getX() - movingFrom.getX()) / distance);
        
        if(movingFrom.getY() < movingTo.getY())
            angle = 2*Math.PI-angle;
        
        bouncedAt = System.currentTimeMillis();
    }
    
    public int getX(){
        int x = (int) (movingFrom.getX()+Math.cos(angle)*(velocity*((System.currentTimeMillis()-bouncedAt))/1000));
        // The x returned is the one computed before the bounce, so it can lie just outside
        // 0..maxWidth.
        if(x <= 0 || x >= maxWidth){
            this.bounce();
        }
        return x;
    }
    
    public int getY(){
        return (int) (movingFrom.getY()-Math.sin(angle)*(velocity*((System.currentTimeMillis()-bouncedAt))/1000));
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    
}
