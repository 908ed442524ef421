/*
 * Two edge values, each able to return the other, which Circle uses to alternate targets.
 */
package swing.screensaver;

public enum Side { LEFT, RIGHT; 
    public Side getOpposite(){
        if(this.equals(Side.RIGHT))
            return Side.LEFT;
        else return Side.RIGHT;
    }
}
