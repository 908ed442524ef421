package elvonia;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Point2D;
import javafx.geometry.Rectangle2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ColorPicker;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.stage.Screen;

/**
 * The controller of the main GUI.
 */
public class LayoutController implements Initializable {

//<editor-fold defaultstate="collapsed" desc="FXML fields">
    @FXML
    private Canvas canvas;

    @FXML
    private Button buttonLine;
    @FXML
    private Button buttonRect;
    @FXML
    private Button buttonCircle;
    @FXML
    private Button buttonClear;
//</editor-fold>

    private GraphicsContext gc;

    /**
     * When this field is not empty, program knows the first click has been already made on the
     * canvas and now awaits for the second click to draw the primitive accordingly.
     */
    private Point2D origin;
    
    /**
     * The draw mode defines how the graphical primitives should be drawn in the next mouse click.
     */
    private DrawMode mode;
    
    /**
     * This image is the snapshot of the canvas at the moment of the first click done by the
     * user and allows the program to visualise the primitive real time until the second click is done.
     */
    private WritableImage canvasSnapshot;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // gc must be set before canvasInit runs, because clearCanvas draws through it.
        this.gc = canvas.getGraphicsContext2D();
        this.origin = null;
        // LINE applies until a mode button is pressed.
        this.mode = DrawMode.LINE;

        canvasInit();
        buttonInit();
    }

    /**
     * Sets up the canvas, by connecting the proper events to its methods.
     * <p>
     * Because this method registers the listeners to the canvas, it may throw an exception
     * if called before the FXML loader initialises the FXML fields (just the canvas is required for
     * this method).
     */
    private void canvasInit() {
        // get the user's resolution (width and height) of his primary monitor
        Rectangle2D userResolution = Screen.getPrimary().getVisualBounds();
        
        // set up the canvas bounds, so its size matches the users resolution
        canvas.setWidth(userResolution.getWidth());
        // The visual bounds of the primary screen exclude areas such as taskbars, so the canvas
        // matches the usable screen area.
        canvas.setHeight(userResolution.getHeight());
        
        // Using lambda expression, register the mouse moved event to the canvas.
        canvas.setOnMouseMoved(event ->{
            // While awaiting the second click, repainting the snapshot first erases the previous
            // preview frame, so only one tentative shape is ever visible.
            if(origin != null){
                // draw an image over canvas
                gc.drawImage(canvasSnapshot, 0, 0);
                
                // draw the tentative form of the primitive - using origin and the mouse cursor position
                drawShape(origin, new Point2D(event.getX(), event.getY()));
            }
        });
        
        canvas.setOnMouseClicked(me -> {
            if(origin == null){
                /*
                Using null,null means that we want to make a new snapshot with the same size
                as the canvas and we don't want any parameter for it.
                */
                origin = new Point2D(me.getX(), me.getY());
                // The snapshot is taken before any preview is drawn, so it holds only committed
                // shapes and every later repaint starts from them.
                canvasSnapshot = canvas.snapshot(null, null);
            }
            else{
                // restore the canvas
                gc.drawImage(canvasSnapshot, 0, 0);
                
                // draw the accurate primitive with correct origin and destination
                drawShape(origin, new Point2D(me.getX(), me.getY()));
                
                // reset origin and prepare for next primitive
                origin = null;
            }
        });
        
        // draw the whole canvas in white color
        clearCanvas();
    }

    /**
     * Sets up the button connection to the canvas methods.
     * <p>
     * Because this method registers the listeners to the buttons, it may throw an exception
     * if called before the FXML loader initialises the FXML fields.
     */
    private void buttonInit() {
        // drawShape reads mode on every call, so switching mode between the two clicks changes the
        // pending shape too.
        buttonLine.setOnAction(event -> mode = DrawMode.LINE);
        buttonRect.setOnAction(event -> mode = DrawMode.RECT);
        buttonCircle.setOnAction(event -> mode = DrawMode.CIRCLE);
        buttonClear.setOnAction(event -> clearCanvas());
    }

    /**
     * Changes the stroke color using a Color Picker.
     */
    @FXML
    private void changeColor(ActionEvent event){
        // The cast requires this handler to be bound to a ColorPicker.
        ColorPicker cp = (ColorPicker) event.getSource();
        // The stroke color applies to later previews and shapes only; pixels already drawn keep
        // their color.
        gc.setStroke(cp.getValue());
    }

    /**
     * Clears the canvas with white background.
     */
    private void clearCanvas(){
        // Only the fill is changed, so the stroke color chosen by the user is kept.
        gc.setFill(Color.WHITE);
        gc.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        // A shape awaiting its second click is dropped too, so its snapshot is not painted back.
        origin = null;
    }

    @FXML
    private void showHelp(ActionEvent event) throws IOException {
        String mainText, headerText, footerText;
        headerText = "Program pro kreslení grafických primitiv na Canvas.";

        mainText = "V závislosti na zvoleném režimu je kreslena úsečka, obdélník nebo kružnice. V případě úsečky "
                + "uživatel nejdříve kliknutím zvolí počáteční bod úsečky a následně koncový bod. Pro obdélník je "
                + "třeba zvolit horní a dolní roh (možno i v obráceném pořadí). Kružnice je definována středem a "
                + "bodem, který na ní leží.\n\n";

        footerText = "Součást bakalářské práce, autor Jan Novák, 2015.";

        Alert napoveda = new Alert(Alert.AlertType.INFORMATION);
        napoveda.setHeaderText(headerText);
        napoveda.setTitle("Nápověda");
        napoveda.setContentText(mainText + footerText);

        // This blocks until the user closes the dialog.
        napoveda.showAndWait();
    }

    @FXML
    private void exitApp(){
        // This ends the JVM at once without the usual JavaFX shutdown.
        System.exit(0);
    }

    /**
     * Draws a simple path using the current stroke color.
     */
    @FXML
    private void drawPath(){
        gc.beginPath();
        gc.moveTo(50, 250);
        gc.bezierCurveTo(100, 50, 150, 50, 250, 250);
        // With the current point at (250,250), this rounds the corner at (150,250) toward
        // (100,200) with radius 100.
        gc.arcTo(150, 250, 100, 200, 100);
        gc.lineTo(50, 250);
        gc.closePath();
        
        // The path is only stroked, in the current stroke color, never filled.
        gc.stroke();
    }
    
    /**
     * Draws a graphical primitive defined by two point (usually mouse click position),
     * according to the current draw mode.
     */
    private void drawShape(Point2D from, Point2D to){
        Point2D topLeft;
        double width;
        double height;
        
        switch(mode){
            // Kresli usecku
            case LINE:
                drawLine(from, to);
                break;

            // Kresli obdelnik
            case RECT:
                // For from (30,80) and to (10,20), topLeft is (10,20), width 20 and height 60, so
                // click order does not matter and drawRect always gets non-negative sizes.
                topLeft = new Point2D(
                        Math.min(from.getX(), to.getX()),
                        Math.min(from.getY(), to.getY())
                );
                width = Math.abs(from.getX()-to.getX());
                height = Math.abs(from.getY()-to.getY());
                
                drawRect(topLeft, width, height);
                break;

            // Kresli kruznici
            case CIRCLE:
                // The second point lies on the circle, so for a center at (0,0) and a point at
                // (3,4) the radius is 5.
                drawCircle(from, from.distance(to));
                break;

            // None of the three current modes reaches this branch.
            default:
                break;
        }
    }
    
    /**
     * Draws a line using the standard method from Graphics context
     * <p>
     * @param from  Initial point in Point2D form.
     * @param to    Final point in Point2D form.
     */
    private void drawLine(Point2D from, Point2D to){
        gc.strokeLine(from.getX(), from.getY(), to.getX(), to.getY());
    }
    
    /**
     * Draws a rectangle, defined by its top left corner and the width and height, using standard method
     * from Graphics context
     * <p>
     * The width and height are expected to be non-negative.
     * <p>
     * @param leftTopCorner     The top left corner as Point2D object.
     * @param width             The width od the rectangle (pozitive) from leftTopCorner.
     * @param height            The height of the rectangle (pozitive) from leftTopCorner.
     */
    private void drawRect(Point2D leftTopCorner, double width, double height){
        gc.strokeRect(leftTopCorner.getX(), leftTopCorner.getY(), width, height);
    }
    
    /**
     * Draws a circle, defined by its center and radius, using standard method from Graphics context.
     * <p>
     * The radius is expected to be non-negative.
     * @param middle    The Point2D object for the center position of the circle.
     * @param radius    The radius wanted for the circle.
     */
    private void drawCircle(Point2D middle, double radius){
        // strokeOval takes a bounding box, so a center of (100,100) with radius 5 gives a box at
        // (95,95) of size 10x10.
        gc.strokeOval(middle.getX()-radius, middle.getY()-radius, 2*radius, 2*radius);
    }
    
}
