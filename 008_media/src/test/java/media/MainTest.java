/*
 * Checks the media view's controls through TestFX. The play/pause button must step the player
 * through its states and update its label, and the mute button must toggle mute. The clip test
 * chooses an audio file by typing its path into the file dialog. It then reads the controller's
 * private clip by reflection to see it play and stop.
 */
package media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.media.AudioClip;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    @TempDir
    File dir;

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    /**
     * Looked up on every call, so each assertion sees the player the view holds at that moment.
     */
    private MediaPlayer player(FxRobot robot) {
        return robot.lookup("#mediaView").queryAs(MediaView.class).getMediaPlayer();
    }

    /**
     * All state waits share one 10-second timeout.
     */
    private void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, condition);
    }

    @Test
    void playPausesAndStopsAtTheEnd(FxRobot robot) throws Exception {
        MediaPlayer player = player(robot);
        Button button = robot.lookup("#buttonPlayPause").queryButton();
        robot.clickOn(button);
        // Each click is followed by a wait, since the status changes asynchronously.
        waitFor(() -> player.getStatus() == MediaPlayer.Status.PLAYING);
        assertEquals("||", button.getText());
        robot.clickOn(button);
        waitFor(() -> player.getStatus() == MediaPlayer.Status.PAUSED);
        assertEquals(">", button.getText());
        robot.clickOn(button);
        // The third click must bring the player to STOPPED, with the button back to ">".
        waitFor(() -> player.getStatus() == MediaPlayer.Status.STOPPED);
        assertEquals(">", button.getText());
    }

    @Test
    void muteButtonTogglesMute(FxRobot robot) {
        robot.clickOn("Ztlumit / zesílit");
        // Mute is read from the player itself, not from the button.
        assertTrue(player(robot).isMute());
        robot.clickOn("Ztlumit / zesílit");
        assertFalse(player(robot).isMute());
    }

    /** The clip that the controller holds, reached through the play button's handler. */
    private AudioClip audioClip(FxRobot robot) throws Exception {
        Object handler = robot.lookup("#buttonPlayAudioClip").queryButton().getOnAction();
        // Takes the handler's first declared field, which must hold the controller the handler
        // captured.
        Field controller = handler.getClass().getDeclaredFields()[0];
        // Access must be opened on both fields before their values can be read.
        controller.setAccessible(true);
        // The field is found by the name audioClip, so renaming it in LayoutController breaks this
        // lookup.
        Field clip = LayoutController.class.getDeclaredField("audioClip");
        clip.setAccessible(true);
        return (AudioClip) clip.get(controller.get(handler));
    }

    @Test
    void chosenClipShowsItsNameAndPlaysAndStops(FxRobot robot) throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Installed on the FX thread, this handler collects exceptions thrown by event handlers
        // there, so play and stop pressed before any clip is chosen must throw nothing.
        robot.interact(() -> Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error)));
        robot.clickOn("Přehrát klip").clickOn("Zastavit klip");
        assertEquals(List.of(), errors);

        File file = new File(dir, "ton.mp3");
        // Copies the bundled clip into the temp dir so the dialog can open it from a known path.
        Files.copy(getClass().getResourceAsStream("ton.mp3"), file.toPath());
        robot.clickOn("Otevřít audio klip");
        // No window manager gives the dialog the keyboard focus here, so xdotool does what a click on it would.
        new ProcessBuilder("xdotool", "search", "--sync", "--name", "^Vyberte audio klip$", "windowfocus", "--sync")
                .start().waitFor();
        // The slash opens the dialog's location field, which takes a moment to appear.
        robot.type(KeyCode.SLASH).sleep(500);
        // The leading '/' is dropped because the SLASH already typed supplies it; only slashes,
        // dots, letters and digits map to keys.
        for (char c : file.getAbsolutePath().substring(1).toCharArray()) {
            robot.type(c == '/' ? KeyCode.SLASH : c == '.' ? KeyCode.PERIOD : KeyCode.getKeyCode(String.valueOf(c).toUpperCase()));
        }
        robot.type(KeyCode.ENTER);
        Label label = robot.lookup("#labelCurrentAudioClip").queryAs(Label.class);
        // The label must show the file name alone, without its directory.
        waitFor(() -> label.getText().equals("ton.mp3"));

        robot.clickOn("Přehrát klip");
        // The clip is read anew on each poll, since choosing a file may replace the controller's
        // clip.
        waitFor(() -> audioClip(robot).isPlaying());
        robot.clickOn("Zastavit klip");
        // isPlaying must turn false at once after stop, with no wait.
        assertFalse(audioClip(robot).isPlaying());
    }
}
