/*
 * Starts the application on a TestFX stage and checks its only line chart. The one series must
 * carry the expected name, its x values must rise strictly from point to point, and its y counts
 * must add up to the 100000 samples the name states.
 */
package calbetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.chart.LineChart;
import javafx.scene.chart.XYChart;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    @Start
    void start(Stage stage) {
        new Main().start(stage);
    }

    @Test
    void chartShowsTheCountsOfAllSamplesFromLeftToRight(FxRobot robot) {
        LineChart<Number, Number> chart = robot.lookup(".chart").queryAs(LineChart.class);
        assertEquals(1, chart.getData().size());
        XYChart.Series<Number, Number> series = chart.getData().get(0);
        assertEquals("Hustota, generovano 100000 cisel.", series.getName());

        // Starting from negative infinity lets the first point pass the strictly-greater check
        // whatever its x.
        double previousX = Double.NEGATIVE_INFINITY;
        int total = 0;
        for (XYChart.Data<Number, Number> point : series.getData()) {
            assertTrue(point.getXValue().doubleValue() > previousX);
            previousX = point.getXValue().doubleValue();
            // The sum equals the sample count only if every sample falls into exactly one plotted
            // point.
            total += point.getYValue().intValue();
        }
        assertEquals(100000, total);
    }
}
