/*
 * Drives the triangle window through TestFX: it types three edges, presses Spočítat and reads the
 * single result label. The tests check a valid perimeter, a flat triangle and an empty field.
 */
package triangle.code;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    /** Types the edges into the three fields, presses Spočítat and returns the result label's text. */
    private String calculate(FxRobot robot, String... edges) {
        // The lookup order is taken as the on-screen order of the fields, so edge i goes into
        // field i. With fewer edges, only the leading fields are changed.
        List<TextField> fields = List.copyOf(robot.lookup(".text-field").queryAllAs(TextField.class));
        for (int i = 0; i < edges.length; i++) {
            // The field is cleared on the FX thread first, so the text typed by an earlier call is
            // not appended to.
            robot.interact(fields.get(i)::clear);
            robot.clickOn(fields.get(i)).write(edges[i]);
        }
        robot.clickOn("Spočítat");
        // Result text may be a perimeter or either error message, so the label is found by those
        // prefixes rather than by an id.
        return robot.lookup((Label label) -> label.getText().matches("Obvod.*|Neplatn.*|Nesestroj.*"))
                .queryAs(Label.class).getText();
    }

    @Test
    void validEdgesShowTheCircumference(FxRobot robot) {
        // 3 + 4 + 5 gives 12.
        assertEquals("Obvod je: 12", calculate(robot, "3", "4", "5"));
    }

    @Test
    void flatTriangleAndEmptyFieldAreReported(FxRobot robot) {
        // 1 + 2 equals 3, so the triangle is flat and is reported as not constructible.
        assertEquals("Nesestrojitelný trojúhelník!", calculate(robot, "1", "2", "3"));
        assertEquals("Neplatná délka", calculate(robot, "3", "4", ""));
    }
}
