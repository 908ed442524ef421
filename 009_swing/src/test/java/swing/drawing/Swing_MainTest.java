/*
 * Starts the Swing drawing window, finds its components by walking the container tree, and presses
 * buttons on the event dispatch thread. A screen capture of the drawing panel then shows whether
 * any pixel differs from its background. Each shape kind must draw something, and pressing
 * Generovat with no kind chosen must draw nothing.
 */
package swing.drawing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Swing_MainTest {

    private Robot robot;
    private Frame frame;

    @BeforeEach
    void start() throws Exception {
        robot = new Robot();
        // main schedules the frame and returns, so the loop polls Frame.getFrames every 100 ms
        // until a showing Swing_Main appears.
        Swing_Main.main(new String[0]);
        do {
            robot.delay(100);
            frame = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof Swing_Main && f.isShowing())
                    .findFirst().orElse(null);
        } while (frame == null);
        // waitForIdle flushes pending events, and the extra 500 ms gives the first paint time
        // before any capture.
        robot.waitForIdle();
        robot.delay(500);
    }

    @AfterEach
    void close() throws Exception {
        // Disposing on the EDT and waiting means the next test's lookup finds only its own new
        // frame.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Depth-first search returning the first match in component order. When text is given, the
     * candidate is cast to AbstractButton, so text lookups suit only button types; a null text
     * returns the first component of the type.
     */
    private <T extends Component> T find(Container parent, Class<T> type, String text) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the kind (if any), types the count, presses Generovat; tells whether the panel shows a non-background pixel. */
    private boolean drawsSomething(String kind, String count) throws Exception {
        // Clicks and setText run together in one invokeAndWait on the EDT, and this thread waits
        // until all of them are done.
        SwingUtilities.invokeAndWait(() -> {
            if (kind != null) {
                find(frame, AbstractButton.class, kind).doClick();
            }
            find(frame, JTextField.class, null).setText(count);
            find(frame, AbstractButton.class, "Generovat").doClick();
        });
        robot.waitForIdle();
        JPanelKresleni panel = find(frame, JPanelKresleni.class, null);
        // The capture is clipped to the usable screen area, so parts of the panel lying off screen
        // are not captured.
        Rectangle area = new Rectangle(panel.getLocationOnScreen(), panel.getSize()).intersection(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        BufferedImage shot = robot.createScreenCapture(area);
        // Pixels are compared exactly with the panel's background RGB, so any differing pixel
        // counts as drawing.
        int background = panel.getBackground().getRGB();
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getRGB(x, y) != background) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void eachShapeKindDrawsOnThePanel() throws Exception {
        for (String kind : new String[] {"Úsečky", "Kvadratické křivky", "Beziérovy křivky", "Elipsy"}) {
            // Count 20 with each kind must change at least one panel pixel; the kind's name labels
            // any failure.
            assertTrue(drawsSomething(kind, "20"), kind);
        }
    }

    @Test
    void withNoKindChosenNothingIsDrawn() throws Exception {
        // Generovat with a count but no kind clicked must leave every pixel at the background
        // colour.
        assertFalse(drawsSomething(null, "20"));
    }
}
