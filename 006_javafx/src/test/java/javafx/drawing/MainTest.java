/*
 * Checks the curve generator. A numeric count must draw on the canvas and report the time taken,
 * while a count that is not a number must draw nothing and leave the time label empty.
 */
package javafx.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import javafx.scene.canvas.Canvas;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    /**
     * Types the count, presses Generovat, and scans the whole canvas snapshot for any pixel that
     * is not exactly white.
     */
    private boolean generate(FxRobot robot, String count) throws Exception {
        robot.clickOn("#textFieldToGenerate").write(count).clickOn("Generovat");
        Canvas canvas = robot.lookup("#canvas").queryAs(Canvas.class);
        // The snapshot is taken on the FX thread through asyncFx.
        Image image = WaitForAsyncUtils.asyncFx(() -> canvas.snapshot(null, null)).get();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (!image.getPixelReader().getColor(x, y).equals(Color.WHITE)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void countDrawsCurvesAndShowsTheTime(FxRobot robot) throws Exception {
        assertTrue(generate(robot, "3"));
        Label time = robot.lookup("#labelTimeRequired").queryAs(Label.class);
        // Polls for up to 5 seconds until the label shows a whole number of milliseconds.
        WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS, () -> time.getText().matches("Vygenerováno za: \\d+ ms"));
    }

    @Test
    void countThatIsNoNumberDrawsNothing(FxRobot robot) throws Exception {
        assertFalse(generate(robot, "tri"));
        assertEquals("", robot.lookup("#labelTimeRequired").queryAs(Label.class).getText());
    }
}
