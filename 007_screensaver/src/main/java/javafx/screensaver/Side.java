/*
 * Two horizontal edges that circles bounce between, each giving its opposite.
 */
package javafx.screensaver;

public enum Side {

  LEFT, RIGHT;

  public Side getOpposite() {
    // LEFT yields RIGHT; RIGHT yields LEFT.
    return equals(RIGHT) ? LEFT : RIGHT;
  }

}
