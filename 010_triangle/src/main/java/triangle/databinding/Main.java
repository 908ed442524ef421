/*
 * Loads the layout from Layout.fxml and the styles from Style.css, both looked up next to this
 * class, then shows them in a fixed 300x200 window; if either resource is missing, start throws
 * before the window appears.
 */
package triangle.databinding;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {
    @Override
    public void start(Stage stage) throws IOException {
        Parent root = FXMLLoader.load(getClass().getResource("Layout.fxml"));

        Scene scene = new Scene(root, 300, 200);
        scene.getStylesheets().add(getClass().getResource("Style.css").toString());

        stage.setScene(scene);
        stage.setTitle("Obvod a obsah trojúhelníku");
        stage.setResizable(false);

        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
