/*
 * Starts the 3D demo and drives its controls through TestFX. The three sliders must move the point
 * light along fixed axes. Mouse drags and scrolling must move the camera, and a middle-button drag
 * must leave two transforms on it.
 */
package demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import javafx.geometry.Point3D;
import javafx.scene.Camera;
import javafx.scene.Node;
import javafx.scene.PointLight;
import javafx.scene.SubScene;
import javafx.scene.control.Slider;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.AnchorPane;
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

    /**
     * Position is taken from the translate properties only, so transforms added to the node do not
     * count.
     */
    private static Point3D position(Node node) {
        return new Point3D(node.getTranslateX(), node.getTranslateY(), node.getTranslateZ());
    }

    private static void assertMoved(Point3D expected, Node node) {
        // All three axes are checked at once by distance within 1e-9; the message lambda prints
        // the actual position only on failure.
        assertEquals(0, expected.distance(position(node)), 1e-9, () -> "at " + position(node));
    }

    @Test
    void slidersMoveTheLightAlongTheirAxes(FxRobot robot) {
        SubScene subScene = robot.lookup(node -> node instanceof SubScene).queryAs(SubScene.class);
        // The light is looked up among the direct children of the subscene's root, and orElseThrow
        // fails the test if there is none.
        PointLight light = (PointLight) subScene.getRoot().getChildrenUnmodifiable().stream()
                .filter(node -> node instanceof PointLight).findFirst().orElseThrow();
        String[] sliders = {"#lightXSldr", "#lightYSldr", "#lightZSldr"};
        // Expected directions per slider: the Y slider must change translateZ and the Z slider
        // translateY.
        Point3D[] moves = {new Point3D(1, 0, 0), new Point3D(0, 0, 1), new Point3D(0, 1, 0)};
        for (int i = 0; i < sliders.length; i++) {
            Slider slider = robot.lookup(sliders[i]).queryAs(Slider.class);
            Point3D before = position(light);
            double value = slider.getValue();
            // HOME sets the slider to its minimum, so the light must shift by (min − old value)
            // along that axis; for example, value 50 with min −100 gives −150.
            robot.clickOn(slider.lookup(".thumb")).type(KeyCode.HOME);
            assertMoved(before.add(moves[i].multiply(slider.getMin() - value)), light);
        }
    }

    @Test
    void mouseMovesTheCamera(FxRobot robot) {
        AnchorPane pane = robot.lookup("#anchorPane").queryAs(AnchorPane.class);
        Camera camera = robot.lookup(node -> node instanceof SubScene).queryAs(SubScene.class).getCamera();
        // A one-element array lets the filter lambda accumulate the scroll deltas it sees.
        double[] scrolled = {0};
        pane.addEventFilter(ScrollEvent.SCROLL, event -> scrolled[0] += event.getDeltaY());

        Point3D before = position(camera);
        robot.drag(pane, MouseButton.PRIMARY).moveBy(100, 50).drop();
        // A drag of (100, 50) must move the camera by (10, 5), one tenth of the mouse travel.
        assertMoved(before.add(10, 5, 0), camera);

        robot.moveTo(pane).scroll(3);
        assertNotEquals(0, scrolled[0]);
        // Scrolling must add a tenth of the summed deltaY to z, on top of the earlier drag offset.
        assertMoved(before.add(10, 5, scrolled[0] / 10), camera);

        robot.drag(pane, MouseButton.MIDDLE).moveBy(50, 0).drop();
        // A middle-button drag must leave exactly two transforms on the camera.
        assertEquals(2, camera.getTransforms().size());
    }
}
