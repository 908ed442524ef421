/*
 * Tests the FXML triangle window. It fills the three edge fields using the databinding tests'
 * retype helper and then presses the calculate button. After that it reads the result labels and
 * the error label by id.
 */
package triangle.fxml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.Label;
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

    private static void calculate(FxRobot robot, String a, String b, String c) {
        triangle.databinding.MainTest.retype(robot, "#tFieldEdgeA", a);
        triangle.databinding.MainTest.retype(robot, "#tFieldEdgeB", b);
        triangle.databinding.MainTest.retype(robot, "#tFieldEdgeC", c);
        // Results appear only after this click, because typing alone does not update them.
        robot.clickOn("#buttonCalculate");
    }

    private static String text(FxRobot robot, String id) {
        return robot.lookup(id).queryAs(Label.class).getText();
    }

    @Test
    void validEdgesShowCircumferenceAndArea(FxRobot robot) {
        calculate(robot, "3", "4", "5");
        // The values are formatted as doubles, so 12 is shown as 12.0.
        assertEquals("12.0", text(robot, "#labelCircumference"));
        assertEquals("6.0", text(robot, "#labelArea"));
        // The area is 3000 · 4000 / 2 = 6,000,000. This is below 10^7, so Double.toString still
        // prints it without an exponent.
        calculate(robot, "3000", "4000", "5000");
        assertEquals("6000000.0", text(robot, "#labelArea"));
    }

    @Test
    void emptyFieldAndImpossibleTriangleAreReported(FxRobot robot) {
        calculate(robot, "3", "4", "");
        assertEquals("Neplatná délka", text(robot, "#errorLabel"));
        // 1 + 2 equals 3, so the triangle is flat and cannot be constructed.
        calculate(robot, "1", "2", "3");
        assertEquals("Nesestrojitelný trojúhelník!", text(robot, "#errorLabel"));
    }
}
