/*
 * Drives the drawing canvas by clicking mode buttons and canvas points, then inspects canvas
 * snapshots. Shapes are drawn by two clicks each, and the helpers judge whether a spot holds ink.
 * The tests cover the three shape modes, colour choice and clearing, the path button and the help
 * dialog.
 */
package elvonia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.geometry.Point2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ColorPicker;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    /**
     * Looked up once in start and shared by the helpers, which all use canvas-local coordinates.
     */
    private Canvas canvas;

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
        canvas = (Canvas) stage.getScene().lookup("#canvas");
    }

    private void draw(FxRobot robot, String mode, double x1, double y1, double x2, double y2) {
        // localToScreen turns canvas coordinates into screen points, so clicks land on those
        // canvas pixels wherever the window sits.
        robot.clickOn(mode).clickOn(canvas.localToScreen(x1, y1)).clickOn(canvas.localToScreen(x2, y2));
    }

    /** The most strongly drawn pixel around (x, y), the one farthest from white. */
    private Color ink(double x, double y) throws Exception {
        // The snapshot is taken on the FX thread through asyncFx, and get blocks until it is
        // ready.
        Image image = WaitForAsyncUtils.asyncFx(() -> canvas.snapshot(null, null)).get();
        Color darkest = Color.WHITE;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // Scans a 3×3 block, so a stroke one pixel off the probed point still counts.
                Color c = image.getPixelReader().getColor((int) x + dx, (int) y + dy);
                // Darkness is ranked by green plus blue only, so pure red (0 + 0) ranks as dark as
                // black; on ties the earlier pixel stays.
                darkest = c.getGreen() + c.getBlue() < darkest.getGreen() + darkest.getBlue() ? c : darkest;
            }
        }
        return darkest;
    }

    private boolean inked(double x, double y) throws Exception {
        // HSB brightness below 0.8 counts as ink: black (0) qualifies and white (1) does not.
        return ink(x, y).getBrightness() < 0.8;
    }

    @Test
    void eachModeDrawsItsShapeWithTwoClicks(FxRobot robot) throws Exception {
        draw(robot, "Úsečka", 100, 100, 300, 200);
        assertTrue(inked(200, 150));
        // Corners are given in reverse order; the opposite corners must be inked and the centre
        // (475, 150) blank, so the rectangle is only outlined.
        draw(robot, "Obdélník", 550, 200, 400, 100);
        assertTrue(inked(400, 200) && inked(550, 100) && !inked(475, 150));
        // Centre (200, 350) and a point 60 below give radius 60, so the points 60 left and right
        // must be inked and the centre blank.
        draw(robot, "Kružnice", 200, 350, 200, 410);
        assertTrue(inked(140, 350) && inked(260, 350) && !inked(200, 350));
    }

    @Test
    void chosenColourDrawsAndClearWhitens(FxRobot robot) throws Exception {
        assertEquals(Color.BLACK, robot.lookup(".color-picker").queryAs(ColorPicker.class).getValue());
        // Picks the palette swatch whose fill equals RED.
        robot.clickOn(".color-picker").clickOn(robot.lookup((Rectangle swatch) -> Color.RED.equals(swatch.getFill()))
                .queryAs(Rectangle.class));
        draw(robot, "Úsečka", 100, 100, 300, 100);
        Color line = ink(200, 100);
        assertTrue(line.getRed() > 0.9 && line.getGreen() < 0.6 && line.getBlue() < 0.6, line.toString());

        robot.clickOn("Vymazat");
        // After clearing, even the darkest pixel around the line must be exactly white.
        assertEquals(Color.WHITE, ink(200, 100));
    }

    @Test
    void pathAndHelpControls(FxRobot robot) throws Exception {
        robot.clickOn("Cesta");
        // The path must cover both x = 50 and x = 220 on row 250.
        assertTrue(inked(50, 250) && inked(220, 250));
        robot.clickOn("Nápověda");
        // The help dialog is found among all open windows by its Stage title.
        assertTrue(robot.listTargetWindows().stream()
                .anyMatch(window -> window instanceof Stage && "Nápověda".equals(((Stage) window).getTitle())));
        robot.clickOn("OK");
    }
}
