/*
 * Starts the screensaver window, types 5 into the control panel's text field and presses its
 * button, then takes two screen captures of the drawing panel. The first capture must contain a
 * pixel that is not white, and a capture taken 200 ms later must differ from it, which shows that
 * something is drawn and moving.
 */
package swing.screensaver;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class Swing_MainTest {

    /**
     * The cast assumes the capture stores one packed RGB int per pixel, so the returned array
     * holds one element per pixel in row order.
     */
    private static int[] pixels(Robot robot, Rectangle area) {
        BufferedImage shot = robot.createScreenCapture(area);
        return ((DataBufferInt) shot.getRaster().getDataBuffer()).getData();
    }

    @Test
    void startedCirclesMoveOnThePanel() throws Exception {
        Robot robot = new Robot();
        Swing_Main.main(new String[0]);
        Frame frame;
        // main returns before the window is shown, so this polls every 100 ms until a showing
        // Swing_Main frame exists, and it waits forever if none appears.
        do {
            robot.delay(100);
            frame = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof Swing_Main && f.isShowing())
                    .findFirst().orElse(null);
        } while (frame == null);
        Swing_Main window = (Swing_Main) frame;
        // The indices rely on the content pane's order: the drawing panel is at 0 and the controls
        // at 1. Inside the controls, the text field is at 1 and the button at 2.
        JPanel controls = (JPanel) window.getContentPane().getComponent(1);
        JPanel panel = (JPanel) window.getContentPane().getComponent(0);
        // The edit and the click run on the event thread, and the test waits for both to finish.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) controls.getComponent(1)).setText("5");
            ((JButton) controls.getComponent(2)).doClick();
        });
        robot.delay(300);

        Rectangle area = new Rectangle(panel.getLocationOnScreen(), panel.getSize());
        int[] first = pixels(robot, area);
        // The mask drops the alpha byte, so any pixel other than pure white passes.
        assertTrue(Arrays.stream(first).anyMatch(rgb -> (rgb & 0xffffff) != 0xffffff));
        robot.delay(200);
        assertFalse(Arrays.equals(first, pixels(robot, area)));
        SwingUtilities.invokeAndWait(window::dispose);
    }
}
