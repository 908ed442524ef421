package triangle.fxml;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Main application entry. Loads graphical definition from .fxml file and style
 * from .css stylesheet.
 * 
 */
public class Main extends Application {

    /**
     * Starts the application by loading scene setup then applying style and
     * showing the window.
     * 
     * @param stage Application's stage
     */
    @Override
    public void start(Stage stage) throws Exception {
        // Both resources resolve against this class's package, so Layout.fxml and Style.css must
        // sit beside it.
        Parent root = FXMLLoader.load(getClass().getResource("Layout.fxml"));
        
        // The 300 by 200 size stays fixed because resizing is turned off below.
        Scene scene = new Scene(root, 300, 200);
        scene.getStylesheets().add(getClass().getResource("Style.css").toString());
        
        stage.setScene(scene);
        stage.setTitle("Obv a obs trojúhelníku");
        stage.setResizable(false);
        stage.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        launch(args);
    }
    
}
