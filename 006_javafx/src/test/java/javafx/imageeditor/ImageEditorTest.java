/*
 * Checks both greyscale buttons on a generated image. The test writes three colour stripes to a
 * PNG in a temp dir and loads it through the file dialog by typing its path. Each stripe must then
 * turn the expected weighted grey in the edited view, while the original view keeps the colours.
 */
package javafx.imageeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class ImageEditorTest {

    /**
     * One colour per 10-pixel-wide stripe of the test image.
     */
    private static final Color[] COLOURS = {Color.RED, Color.LIME, Color.rgb(32, 64, 192)};

    @TempDir
    File dir;

    @Start
    void start(Stage stage) throws Exception {
        new ImageEditor().start(stage);
    }

    /** Presses the button that opens the file dialog and types the file's path into it, as a user would. */
    static void chooseInDialog(FxRobot robot, String button, String title, File file) throws Exception {
        robot.clickOn(button);
        // No window manager gives the dialog the keyboard focus here, so xdotool does what a click on it would.
        new ProcessBuilder("xdotool", "search", "--sync", "--name", title, "windowfocus", "--sync").start().waitFor();
        // The slash opens the dialog's location field, which takes a moment to appear.
        robot.type(KeyCode.SLASH).sleep(500);
        // substring(1) drops the path's leading '/', since the SLASH typed above already supplies
        // it.
        for (char c : file.getAbsolutePath().substring(1).toCharArray()) {
            // Only slashes, dots, letters and digits map to keys here; letters are looked up by
            // their uppercase key name.
            robot.type(c == '/' ? KeyCode.SLASH : c == '.' ? KeyCode.PERIOD : KeyCode.getKeyCode(String.valueOf(c).toUpperCase()));
        }
        robot.type(KeyCode.ENTER);
    }

    @ParameterizedTest
    @ValueSource(strings = {"Šedotón", "Šedotón s bufferem"})
    void loadedImageTurnsGrey(String button, FxRobot robot) throws Exception {
        // The stripe index is x / 10: columns 0–9 take the first colour, 10–19 the second and
        // 20–29 the third.
        BufferedImage stripes = new BufferedImage(30, 10, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 10; y++) {
                Color c = COLOURS[x / 10];
                // FX components in the range 0–1 go through the float AWT constructor, and getRGB
                // packs them as ARGB.
                stripes.setRGB(x, y, new java.awt.Color((float) c.getRed(), (float) c.getGreen(), (float) c.getBlue()).getRGB());
            }
        }
        File file = new File(dir, "pruhy.png");
        ImageIO.write(stripes, "png", file);

        // The anchored regex matches the dialog title exactly.
        chooseInDialog(robot, "Načíst obrázek", "^Vyberte obrázek$", file);
        ImageView orig = robot.lookup("#imViewOrig").queryAs(ImageView.class);
        ImageView edit = robot.lookup("#imViewEdit").queryAs(ImageView.class);
        // Waits up to 20 seconds for the edited view to receive an image.
        WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS, () -> edit.getImage() != null);
        assertEquals(COLOURS[0], orig.getImage().getPixelReader().getColor(0, 0));
        // Before conversion both views must show the file unchanged.
        assertEquals(COLOURS[0], edit.getImage().getPixelReader().getColor(0, 0));

        robot.clickOn(button);
        for (int i = 0; i < COLOURS.length; i++) {
            Color c = COLOURS[i];
            // Samples the centre of stripe i, at x = 10i + 5 and y = 5.
            Color grey = edit.getImage().getPixelReader().getColor(10 * i + 5, 5);
            assertEquals(grey.getRed(), grey.getGreen());
            assertEquals(grey.getRed(), grey.getBlue());
            // Expected grey is 0.35R + 0.5G + 0.15B within 1.5/255; for example, LIME gives 0.5,
            // RED gives 0.35 and rgb(32, 64, 192) gives 11.2 + 32 + 28.8 = 72, that is 72/255.
            assertEquals(0.35 * c.getRed() + 0.5 * c.getGreen() + 0.15 * c.getBlue(), grey.getRed(), 1.5 / 255);
            assertEquals(c, orig.getImage().getPixelReader().getColor(10 * i + 5, 5));
        }
        // The label must report the conversion time in whole milliseconds.
        assertTrue(robot.lookup("#labelTimeRequired").queryAs(Label.class).getText().matches("Převedeno za: \\d+ ms"));
    }
}
