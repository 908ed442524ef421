/*
 * Computes a triangle's perimeter and area from three side lengths typed into text fields when the
 * button's action handler runs. It shows the results on labels, or writes an error message and
 * stops early. The last parsed sides and results stay in fields between clicks. initialize
 * attaches an explanatory tooltip to the button.
 */
package triangle.fxml;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;

/**
 * FXML Controller class
 *
 */
public class Controller implements Initializable {

    @FXML
    private TextField strATextField;
    @FXML
    private TextField strBTextField;
    @FXML
    private TextField strCTextField;
    @FXML
    private Label obsahTextField;
    @FXML
    private Label obvodTextField;
    @FXML
    private Label errorLabel;
    @FXML
    private Button btnSpocitat;
    
    double strA;
    double strB;
    double strC;
    double obvod;
    double obsah;
    
    
    @FXML
    private void handleButtonAction(ActionEvent event) {
        try {
            // Integer.parseInt accepts only whole numbers, so input such as "2.5" or an empty
            // field ends in the catch branch.
            strA = Integer.parseInt(strATextField.getText());
            strB = Integer.parseInt(strBTextField.getText());
            strC = Integer.parseInt(strCTextField.getText());
        }
        catch(NumberFormatException ex) {
            errorLabel.setText("Neplatná délka");
            return;
        }
        
        // The check is strict, so degenerate sides such as 1, 2, 3 are rejected, and so is any
        // zero or negative side. On rejection the result labels keep their previous text.
        if (strA + strB > strC && strA + strC > strB && strB + strC > strA) {
            errorLabel.setText("");
        } else {
            errorLabel.setText("Nesestrojitelný trojúhelník!");
            return;
        }
        
        obvod = strA + strB + strC;
        double s = obvod / 2;
        
        // Heron's formula: for sides 3, 4, 5, obvod is 12, s is 6 and the area is sqrt(6*3*2*1) =
        // 6.0.
        obsah = Math.sqrt(s * (s-strA) * (s-strB) * (s-strC));
        // Rounds to three decimals; for sides 1, 1, 1 the area is 0.4330127..., which is shown as
        // 0.433.
        obsah = Math.round(obsah*1000)/1000.0;
        
        obvodTextField.setText(String.valueOf(obvod) + "j");
        obsahTextField.setText(String.valueOf(obsah) + "j^2");
        
    }
    
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        Tooltip tt = new Tooltip("Spočítá obsah trojúhelníku použitím Heronova vzorce");
        Tooltip.install(btnSpocitat, tt);
    }
}
