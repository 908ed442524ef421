/*
 * Checks the screensaver view. A numeric count must add that many pane children that move over
 * time, with the FPS label showing a whole number, while a non-numeric count must add no child.
 */
package javafx.screensaver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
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

    @Test
    void countAddsMovingCirclesAndFpsShows(FxRobot robot) throws Exception {
        robot.clickOn("#tf_to_generate").write("5").clickOn("Spustit");
        Pane pane = robot.lookup("#pane").queryAs(Pane.class);
        // Each requested circle is expected as one direct child of the pane.
        assertEquals(5, pane.getChildren().size());
        Node circle = pane.getChildren().get(0);
        // x is recorded before the FPS wait, so the later comparison spans at least the time the
        // label took to appear.
        double x = circle.getTranslateX();
        Label fps = robot.lookup("#labelFps").queryAs(Label.class);
        // Polls for up to 5 seconds until the label reads FPS followed by a whole number.
        WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS, () -> fps.getText().matches("FPS: \\d+"));
        assertNotEquals(x, circle.getTranslateX());
    }

    @Test
    void countThatIsNoNumberAddsNothing(FxRobot robot) {
        robot.clickOn("#tf_to_generate").write("pet").clickOn("Spustit");
        // A count that does not parse must leave the pane with no children.
        assertEquals(0, robot.lookup("#pane").queryAs(Pane.class).getChildren().size());
    }
}
