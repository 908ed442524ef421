/*
 * Draws a chosen number of random cubic Bézier curves on the canvas and reports how long they
 * took. generate clears the canvas and calls drawBezierCurve for each curve, which samples
 * Bernstein polynomials built with faktorial. rand is seeded with 0 in initialize, so every run of
 * the application repeats the same curves.
 */
package javafx.drawing;

import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.ResourceBundle;

import javafx.animation.AnimationTimer;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Point2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;

public class LayoutController implements Initializable {
	
	@FXML
	private Canvas canvas;
	@FXML
	private TextField textFieldToGenerate;
	@FXML
	private Label labelTimeRequired;

	private int toGenerate;
	private Random rand;
	
	private final double T_INCREMENT = 0.01;
	
	@FXML
	private void generate(ActionEvent event) {
		try {
			// Non-numeric or negative text returns with the canvas untouched. Values above
			// Integer.MAX_VALUE parse to a negative int, so the loop below draws nothing.
			toGenerate = Integer.parseUnsignedInt(textFieldToGenerate.getText());
		} catch(NumberFormatException ex) {
			return;
		}
		GraphicsContext gc = canvas.getGraphicsContext2D();
		gc.clearRect(0, 0, canvas.getWidth(), canvas.getHeight());
		
		long beginTime = System.currentTimeMillis();

		// The timer fires on the next animation pulse, after the drawing loop has returned on the
		// same thread. The label therefore shows the drawing time plus the wait, and stop() keeps
		// it to a single report.
		AnimationTimer at = new AnimationTimer() {
			@Override
			public void handle(long l) {
				labelTimeRequired.setText("Vygenerováno za: " + 
						(System.currentTimeMillis() - beginTime) + " ms");
				stop();
			}
		};
		
		at.start();

		for(int i = 0; i < toGenerate; i++) {
			drawBezierCurve(gc);
		}
	}

	private void drawBezierCurve(GraphicsContext gc) {
		gc.setStroke(new Color(rand.nextFloat(), rand.nextFloat(), rand.nextFloat(), 1));
		final ArrayList<Point2D> body = new ArrayList<>();
		final int PT_COUNT = 4;
		for(int i = 0; i < PT_COUNT; i++) {
			body.add(new Point2D(rand.nextDouble() * canvas.getWidth(),
					rand.nextDouble() * canvas.getHeight()));
		}
		Point2D pom = new Point2D(body.get(0).getX(), body.get(0).getY());
		for(float t = 0; t < 1; t += T_INCREMENT) {
			double x = 0;
			double y = 0;
			for(int i = 0; i < body.size(); i++) {
				// This is the Bernstein weight; with four points n = 3, so the integer binomial
				// factor is 1, 3, 3, 1, and at t = 0.5 the weights are 0.125, 0.375, 0.375, 0.125.
				double bernPol = faktorial(body.size()-1) 
						/ 
						( faktorial(body.size() - 1 - i) * faktorial(i) ) 
						* 
						Math.pow(t,i)
						*
						Math.pow(1-t,body.size() - 1 - i);
				x += body.get(i).getX() * bernPol;
				y += body.get(i).getY() * bernPol;
			}
			gc.strokeLine(pom.getX(), pom.getY(), x, y);
			pom = new Point2D(x, y);
		}
	}
	
	private int faktorial(int cislo) {
		if(cislo < 0) throw new IllegalArgumentException();
		// cislo-- yields the old value before decrementing, so 3 becomes 3 * faktorial(2) = 3 * 2
		// = 6, while 0 and 1 fall through to return 1.
		if(cislo > 1) cislo = cislo-- * faktorial(cislo);
		if(cislo == 0) return 1;
		return cislo;
	}
	
	@Override
	public void initialize(URL url, ResourceBundle rb) {
		rand = new Random(0);
	}

}
