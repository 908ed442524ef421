/*
 * Starts the application and checks two parts of its layout. The embedded web view must finish
 * loading a page with the expected title, and its two radio buttons must act as one exclusive
 * group.
 */
package calrotec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import javafx.concurrent.Worker;
import javafx.scene.control.RadioButton;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class MainTest {

    @Start
    void start(Stage stage) throws Exception {
        new Main().start(stage);
    }

    @Test
    void webViewShowsTheUniversityPage(FxRobot robot) throws Exception {
        WebEngine engine = robot.lookup("#webView").queryAs(WebView.class).getEngine();
        // The load state is read through asyncFx so the read runs on the FX thread; the condition
        // is polled for up to 20 seconds, and a load that ends in FAILED never satisfies it.
        WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS, () -> WaitForAsyncUtils
                .asyncFx(engine.getLoadWorker()::getState).get() == Worker.State.SUCCEEDED);
        // The title is also read on the FX thread and is compared only after the load has
        // succeeded.
        assertEquals("Univerzita Pardubice (náhradní stránka)", WaitForAsyncUtils.asyncFx(engine::getTitle).get());
    }

    @Test
    void radioButtonsAreMutuallyExclusive(FxRobot robot) {
        RadioButton first = robot.lookup("#radioButton1").queryAs(RadioButton.class);
        RadioButton second = robot.lookup("#radioButton2").queryAs(RadioButton.class);
        // Selecting the second button must clear the first, which holds only if both share one
        // toggle group.
        robot.clickOn(first).clickOn(second);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
    }
}
