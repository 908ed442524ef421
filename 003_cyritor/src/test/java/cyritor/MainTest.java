/*
 * Checks that each list button refills the same table. Each list must supply its own five rows and
 * its own fourth column, while the name columns stay at indexes 0 and 1.
 */
package cyritor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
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

    @Test
    void eachListFillsTheTableWithItsPeopleAndColumns(FxRobot robot) {
        TableView<Person> table = robot.lookup("#tableView").queryAs(TableView.class);

        // The button is found by its visible text; after the click, column index 3 must be the
        // department column.
        robot.clickOn("Zamestnanci");
        assertEquals(5, table.getItems().size());
        TableColumn<Person, ?> department = table.getColumns().get(3);
        assertEquals("Katedra", department.getText());
        assertEquals("Charles", table.getColumns().get(0).getCellData(0));
        assertEquals("Babbage", table.getColumns().get(1).getCellData(0));
        assertEquals("KST", department.getCellData(0));

        robot.clickOn("Studenti");
        assertEquals(5, table.getItems().size());
        // Switching lists replaces the fourth column rather than adding one, so the count stays at
        // four.
        assertEquals(4, table.getColumns().size());
        assertEquals("Rocnik", table.getColumns().get(3).getText());
        // The boxed 1 is compared with the cell value, so the year cell must hold an Integer, not
        // a Long or a String.
        assertEquals(1, table.getColumns().get(3).getCellData(0));
        assertEquals("Gates", table.getColumns().get(1).getCellData(0));
    }
}
