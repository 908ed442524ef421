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

	private final int MIN_ANIM_DUR = 500, MAX_ANIM_DUR = 1500;

	@FXML
	private void start(ActionEvent event) {

		int objects;

		try {
			// Empty, signed or non-numeric text adds no circles and leaves the FPS timer as it
			// was.
			objects = Integer.parseUnsignedInt(tf_to_generate.getText());
		} catch (NumberFormatException ex) {
			return;
		}

		for (int i = 0; i < objects; i++) {
			// New random circle
			Circle circle = new Circle(CIRCLE_RADIUS, new Color(rand.nextDouble(), rand.nextDouble(), rand.nextDouble(), 1.0));
			// Positions use the pane size at click time.
			circle.setTranslateX(pane.getWidth() * rand.nextDouble());
			circle.setTranslateY(pane.getHeight() * rand.nextDouble());
			// Add the circle to the pane
			pane.getChildren().add(circle);
			// Choose which way to animate
			if (rand.nextBoolean()) {
				createTT(circle, Side.RIGHT).play();
			} else {
				createTT(circle, Side.LEFT).play();
			}
			// Keep track of the circle
			circles.add(circle);
		}

		at.start();

	}

	/**
	 * Builds one leg of a circle's movement toward the given edge. On finish, each leg starts a
	 * new leg toward the opposite edge, so every circle moves back and forth for as long as the
	 * scene runs.
	 */
	private TranslateTransition createTT(final Shape shp, final Side side) {
		// Get a random animation time between 0.5 and 1.5 seconds
		TranslateTransition tt = new TranslateTransition(new Duration(MIN_ANIM_DUR + rand.nextInt(MAX_ANIM_DUR - MIN_ANIM_DUR)), shp);

		if (side.equals(Side.LEFT)) {
			tt.setToX(0);
			// Choose a random Y (height)
			tt.setToY(pane.getHeight() * rand.nextDouble());
		} else {
			tt.setToX(pane.getWidth());
			// Choose a random Y (height)
			tt.setToY(pane.getHeight() * rand.nextDouble());
		}

		tt.setInterpolator(Interpolator.LINEAR);
		// When it reaches the end, send it back to the opposite side
		tt.setOnFinished(event -> createTT(shp, side.getOpposite()).play());

		return tt;
	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {

		rand = new Random();

		circles = new ArrayList<>();

		at = new AnimationTimer() {
			@Override
			public void handle(long l) {
				// On the first frame, start measuring from now
				if (firstFrame) {
					firstFrame = false;
					startTime = l;
				}
				// Timer timestamps are in nanoseconds, so 1_500_000_000 becomes 1.5 seconds.
				final double seconds = (l - startTime) / 1_000_000_000.0;
				// The frame that closes a one-second window is not counted in that window.
				if (seconds >= 1.0) {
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
