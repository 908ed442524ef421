/*
 * Launches the image editor window from Layout.fxml and keeps the stage in a static field, so
 * controllers can parent dialogs to it.
 */
package javafx.imageeditor;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ImageEditor extends Application {
    
    private static Stage primaryStage;
    
    public static Stage getPrimaryStage() {
        return primaryStage;
    }
    
    @Override
    public void start(Stage stage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("Layout.fxml"));
        Scene scene = new Scene(root);
        // The stage is assigned only after the FXML has loaded, so getPrimaryStage returns null
        // while the controller is being initialized.
        primaryStage = stage;
        stage.setTitle("Editor obrázků");
        stage.setResizable(false);
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
    
}
