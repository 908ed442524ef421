/*
 * Loads the window's node tree from Layout.fxml, found beside this class on the classpath, and
 * shows it in the primary stage titled CyriTor; main passes control to Application.launch, which
 * calls start.
 */
package cyritor;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("Layout.fxml"));
        Scene scene = new Scene(root);
        primaryStage.setTitle("CyriTor");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }

}
