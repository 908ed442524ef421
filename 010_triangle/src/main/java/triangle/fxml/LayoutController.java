/*
 * Runs the same triangle calculation as Controller but uses different field names, and its results
 * carry no unit suffix. The calculate handler parses three whole-number sides and checks that they
 * can form a triangle. It then writes the perimeter and Heron's-formula area to two labels, or
 * puts a message on errorLabel and returns early. initialize installs a tooltip on the calculate
 * button.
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

public class LayoutController implements Initializable {

    @FXML
    private TextField tFieldEdgeA;
    @FXML
    private TextField tFieldEdgeB;
    @FXML
    private TextField tFieldEdgeC;
    @FXML
    private Label labelCircumference;
    @FXML
    private Label labelArea;
    @FXML
    private Label errorLabel;
    @FXML
    private Button buttonCalculate;
    
    private double edgeA;
    private double edgeB;
    private double edgeC;
    private double circumference;
    private double area;
    
    
    @FXML
    private void calculate(ActionEvent event) {
        try {
            // Only integers parse; any decimal, blank or non-numeric text triggers the catch and
            // no results are computed.
            edgeA = Integer.parseInt(tFieldEdgeA.getText());
            edgeB = Integer.parseInt(tFieldEdgeB.getText());
            edgeC = Integer.parseInt(tFieldEdgeC.getText());
        }
        catch(NumberFormatException ex) {
            errorLabel.setText("Neplatná délka");
            return;
        }
        
        // Strict inequality on all three pairs: it also excludes non-positive sides. With 2, 3, 5
        // it fails because 2 + 3 equals 5. A failure leaves the earlier results displayed.
        if (edgeA + edgeB > edgeC && edgeA + edgeC > edgeB && edgeB + edgeC > edgeA) {
            errorLabel.setText("");
        } else {
            errorLabel.setText("Nesestrojitelný trojúhelník!");
            return;
        }
        
        circumference = edgeA + edgeB + edgeC;
        double s = circumference / 2;
        
        // s is the semi-perimeter; for sides 5, 5, 6 the circumference is 16, s is 8, and the area
        // is sqrt(8*3*3*2) = 12.0.
        area = Math.sqrt(s * (s-edgeA) * (s-edgeB) * (s-edgeC));
        // Math.round(area*1000)/1000.0 keeps three decimal places.
        area = Math.round(area*1000)/1000.0;
        
        labelArea.setText(String.valueOf(area));
        labelCircumference.setText(String.valueOf(circumference));
        
    }
    
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        Tooltip tt = new Tooltip("Spočítá obsah trojúhelníku použitím Heronova vzorce");
        Tooltip.install(buttonCalculate, tt);
    }
}
