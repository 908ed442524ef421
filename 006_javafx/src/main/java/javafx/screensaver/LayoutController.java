/*
 * Spawns a requested number of coloured circles that glide endlessly between the pane's left and
 * right edges, and shows a frames-per-second count. When a circle's transition finishes, it builds
 * and plays a new one toward the side returned by getOpposite, at a new random height. The
 * AnimationTimer built in initialize counts pulses and updates the label once per second; start
 * runs it after adding the circles.
 */
package javafx.screensaver;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.ResourceBundle;

import javafx.animation.AnimationTimer;
import javafx.animation.Interpolator;
import javafx.animation.TranslateTransition;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;
import javafx.util.Duration;

public class LayoutController implements Initializable {
    
    @FXML
    private Pane pane;
    @FXML
    private TextField tf_to_generate;
    @FXML
    private Label labelFps;
    
    List<Circle> circles;
    private Random rand;

    private AnimationTimer at;
    private boolean firstFrame = true;
    private long startTime;
    private int frames = 0;

    private final int CIRCLE_RADIUS = 5;
    private final int MIN_ANIM_DUR  = 500; 
    private final int MAX_ANIM_DUR  = 1500;
    
    @FXML
    private void start(ActionEvent event) {
        int objects;
        
        try {
            // Text that is not an unsigned number shows an error alert and adds nothing. Values
            // above Integer.MAX_VALUE become negative, so no circles are added, but the timer
            // still starts.
            objects = Integer.parseUnsignedInt(tf_to_generate.getText());
        } catch (NumberFormatException ex) {
            Alert alert = new Alert(Alert.AlertType.ERROR, "Neplatný počet");
            alert.showAndWait();
            return;
        }

        for (int i = 0; i < objects; i++) {
            /* Vytvoření objketu a uložení do listu circles */
            Circle circle = new Circle(CIRCLE_RADIUS, new Color(
                    rand.nextDouble(),
                    rand.nextDouble(),
                    rand.nextDouble(),
                    1
            ));
            // A new Circle is centred at its translation, so this places it at a random point
            // within the pane's bounds.
            circle.setTranslateX(pane.getWidth() * rand.nextDouble());
            circle.setTranslateY(pane.getHeight() * rand.nextDouble());
            pane.getChildren().add(circle);

            /* Spuštění přechodu */
            if (rand.nextBoolean()) {
                createTT(circle, Side.RIGHT).play();
            } else {
                createTT(circle, Side.LEFT).play();
            }
            circles.add(circle);
        }
        
        at.start();
    }

    /**
     * Metoda, která pro objekt vytvoří přechod a ten uloží jako zpětné volání 
     * ve spuštěném přechodu.
     * 
     * @param shape - Objekt, který animujeme.
     * @param side - Strana, na kterou se objekt po přechodu přesune (LEFT / RIGHT).
     * @return TranslateTransition - Připravený přechod.
     */
    private TranslateTransition createTT(Shape shape, Side side) {
        // The duration is 500 plus nextInt(1000), which gives 500 to 1499 ms. Because fromX and
        // fromY are not set, the move starts from the shape's current translation.
        TranslateTransition tt = new TranslateTransition(new Duration(MIN_ANIM_DUR + rand.nextInt(MAX_ANIM_DUR - MIN_ANIM_DUR)), shape);
        if (side.equals(Side.LEFT)) {
            tt.setToX(0);
            tt.setToY(pane.getHeight() * rand.nextDouble());
        } else {
            tt.setToX(pane.getWidth());
            tt.setToY(pane.getHeight() * rand.nextDouble());
        }
        tt.setInterpolator(Interpolator.LINEAR);
        // Each finished transition schedules the next one, so the back-and-forth never ends and
        // every leg gets a new duration and height.
        tt.setOnFinished(event -> createTT(shape, side.getOpposite()).play());
        return tt;
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        rand = new Random();
        circles = new ArrayList<>();
        
        at = new AnimationTimer() {
            @Override
            public void handle(long l) {
                if (firstFrame) {
                    firstFrame = false;
                    // handle receives a nanosecond timestamp, and the first pulse starts the
                    // one-second counting window.
                    startTime = l;
                }
                double sec = (l - startTime) / 1000000000.0;
                // Once a full second has passed, the label shows the counted frames and the window
                // restarts at this pulse, which is not itself counted.
                if (sec >= 1) {
                    labelFps.setText("FPS: " + frames);
                    frames = 0;
                    startTime = l;
                } else {
                    frames++;
                }
            }
        };
    }

}
