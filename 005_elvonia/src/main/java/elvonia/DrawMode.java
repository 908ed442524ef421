package elvonia;

/**
 * Draw modes defining which graphical primitive is drawn on the canvas.
 */
public enum DrawMode {
    /**
     * Any added constant needs a case in drawShape, or nothing gets drawn.
     */
    LINE,
    RECT,
    CIRCLE
}
