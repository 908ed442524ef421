/*
 * JavaFX controller that, after FXML injects its fields, loads a fixed page into the web view and
 * joins the three radio buttons in one toggle group so at most one stays selected.
 */
package calrotec;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.web.WebView;

public class LayoutController implements Initializable {

    @FXML
    private RadioButton radioButton3;
    @FXML
    private RadioButton radioButton1;
    @FXML
    private RadioButton radioButton2;
    @FXML
    private WebView webView;
    
    private ToggleGroup toggleGroup;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        webView.getEngine().load("http://www.upce.cz");

        // Without a shared group each radio button would toggle on its own.
        toggleGroup = new ToggleGroup();
        radioButton1.setToggleGroup(toggleGroup);
        radioButton2.setToggleGroup(toggleGroup);
        radioButton3.setToggleGroup(toggleGroup);
    }    
    
}
