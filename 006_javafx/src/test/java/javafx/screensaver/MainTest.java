/*
 * Checks the count field's validation. A non-number must open an alert whose content reads
 * Neplatný počet, and after OK, replacing the text with 3 must leave three children in the pane.
 */
package javafx.screensaver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

/** Main and the view come from 007_screensaver; the controller they load is this part's own. */
@ExtendWith(ApplicationExtension.class)
class MainTest {

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    @Test
    void badCountAlertsAndGoodCountAddsCircles(FxRobot robot) {
        robot.clickOn("#tf_to_generate").write("tri").clickOn("Spustit");
        assertEquals("Neplatný počet", robot.lookup(".dialog-pane .content").queryLabeled().getText());
        // eraseText(3) removes the three characters of "tri" before the valid count is typed.
        robot.clickOn("OK").clickOn("#tf_to_generate").eraseText(3).write("3").clickOn("Spustit");
        assertEquals(3, robot.lookup("#pane").queryAs(Pane.class).getChildren().size());
    }
}
