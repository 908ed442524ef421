/*
 * Checks the data-bound triangle window, where results update while the user types and no button
 * is pressed. The edge fields, result labels and error label are looked up by id. retype is public
 * so that the FXML tests can reuse it.
 */
package triangle.databinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

@ExtendWith(ApplicationExtension.class)
public class MainTest {

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    /**
     * Ctrl+A selects the whole text and Backspace deletes it, so the new text replaces the old
     * text instead of being added to it.
     */
    public static void retype(FxRobot robot, String field, String text) {
        robot.clickOn(field).push(KeyCode.CONTROL, KeyCode.A).type(KeyCode.BACK_SPACE).write(text);
    }

    private static Label label(FxRobot robot, String id) {
        return robot.lookup(id).queryAs(Label.class);
    }

    @Test
    void typedEdgesUpdateTheBoundResults(FxRobot robot) {
        retype(robot, "#tFieldEdgeA", "6");
        retype(robot, "#tFieldEdgeB", "4");
        retype(robot, "#tFieldEdgeC", "5");
        assertEquals("15", label(robot, "#labelCircumference").getText());
        // By Heron's formula, with s = 7.5, the area is sqrt(7.5 · 1.5 · 3.5 · 2.5) ≈ 9.9216,
        // which is shown with three decimals.
        assertEquals("9.922", label(robot, "#labelArea").getText());
    }

    @Test
    void letterIsRefusedAndImpossibleTriangleHidesResults(FxRobot robot) {
        // The field is not cleared first, so the later check also shows that its starting value is
        // 3 and that the letter was not accepted.
        robot.clickOn("#tFieldEdgeA").write("x");
        assertEquals("3", robot.lookup("#tFieldEdgeA").queryTextInputControl().getText());
        assertEquals("Neplatná délka", label(robot, "#errorLabel").getText());

        retype(robot, "#tFieldEdgeA", "1");
        retype(robot, "#tFieldEdgeB", "2");
        // 1 + 2 < 10, so the result labels must be hidden rather than just emptied.
        retype(robot, "#tFieldEdgeC", "10");
        assertEquals("Nesestrojitelý trojúhelník", label(robot, "#errorLabel").getText());
        assertFalse(label(robot, "#labelCircumference").isVisible());
        assertFalse(label(robot, "#labelArea").isVisible());
    }
}
