package triangle.databinding;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.property.IntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Links the FXML fields to one Trojuhelnik. Each text change sets one edge property, and the bound
 * labels recompute from it.
 */
public class Controller implements Initializable {
    @FXML private TextField strATextField;
    @FXML private TextField strBTextField;
    @FXML private TextField strCTextField;
    @FXML private Label obsahLabel;
    @FXML private Label obvodLabel;
    @FXML private Label errorLabel;

    //Trojúhelník !!!
    private Trojuhelnik trojuhelnik;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The labels show 12 and 6.0 for this triangle until a field changes, because the
        // listeners fire only on changes.
        trojuhelnik = new Trojuhelnik(3, 4, 5); //Vytvoření výchozího trojúhelníku

        //Přidání listeneru pro textové pole strA
        strATextField.textProperty().addListener(createTFChangeListener(trojuhelnik.strAProperty(), strATextField));
        //Přidání listeneru pro textové pole strB
        strBTextField.textProperty().addListener(createTFChangeListener(trojuhelnik.strBProperty(), strBTextField));
        //Přidání listeneru pro textové pole strC
        strCTextField.textProperty().addListener(createTFChangeListener(trojuhelnik.strCProperty(), strCTextField));
        //Navázání textu obvodLabel na getObvodAsString()
        obvodLabel.textProperty().bind(trojuhelnik.getObvodAsString());
        //--------||-------- obsahLabel na getObsahAsString()
        obsahLabel.textProperty().bind(trojuhelnik.getObsahAsString());
    }

    //vytvoří ChangeListener specifikovaný hranou a textovým polem
    private ChangeListener<String> createTFChangeListener(IntegerProperty strana, TextField pole) {
        return (observable, oldValue, newValue) -> {
            try {
                // parseInt accepts a minus sign, so "-3" is stored. The check below then fails: a
                // zero or negative edge cannot satisfy both inequalities that contain it, e.g.
                // (-3, 4, 5) gives -3 + 4 > 5 false.
                strana.set(Integer.parseInt(newValue)); //vkládání hodnot

                if (trojuhelnik.jeSestrojitelny()) {
                    errorLabel.setText("");
                    obvodLabel.setVisible(true);
                    obsahLabel.setVisible(true);
                } else { //trojúhelník je nesestrojitelný
                    errorLabel.setText("Nesestrojitelý trojúhelník");
                    obvodLabel.setVisible(false);
                    obsahLabel.setVisible(false);
                }
            } catch (NumberFormatException ex) {
                if (newValue.length() > 0 ) { //prázdný string nechám být a jen skryji výsledky
                    // Reverting fires this listener again with oldValue, which may clear
                    // errorLabel and show the results. The lines below run after that call, so the
                    // error text stays and the results end up hidden.
                    pole.setText(oldValue);
                    errorLabel.setText("Neplatná délka");
                }
                // On empty text the edge keeps its last value. The results are only hidden, and
                // errorLabel keeps whatever it showed.
                obvodLabel.setVisible(false);
                obsahLabel.setVisible(false);
            }
        };
    }
}
