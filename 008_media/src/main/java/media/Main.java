/*
 * Starts the JavaFX application: loads Layout.fxml into a scene, shows it in the primary stage,
 * and keeps that stage in a static field so the controller can use it as a dialog owner.
 */
package media;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    private static Stage primaryStage;

    public static Stage getPrimaryStage() {
        return primaryStage;
    }

    @Override
    public void start(Stage primaryStage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("Layout.fxml"));
        // Set after loading, so getPrimaryStage returns null while the controller's initialize
        // runs.
        Main.primaryStage = primaryStage;
        Scene scene = new Scene(root);
        primaryStage.setTitle("MediaDemo");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }

}
