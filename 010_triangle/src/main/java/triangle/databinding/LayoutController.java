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
 * Links the FXML fields to one Triangle. Each text change sets one edge property. The label texts
 * follow the bindings, and this class only switches their visibility and the error text.
 */
public class LayoutController implements Initializable {
    @FXML private TextField tFieldEdgeA;
    @FXML private TextField tFieldEdgeB;
    @FXML private TextField tFieldEdgeC;
    @FXML private Label labelArea;
    @FXML private Label labelCircumference;
    @FXML private Label errorLabel;

    /**
     * Instance of Triangle
     */
    private Triangle triangle;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The labels show 12 and 6.0 for this triangle until a field changes, because the
        // listeners fire only on changes.
        triangle = new Triangle(3, 4, 5); //default triangle

        //Adding listener to tFieldEdgeA
        tFieldEdgeA.textProperty().addListener(
                createTFChangeListener(triangle.edgeAProperty(), tFieldEdgeA));

        //Adding listener to tFieldEdgeB
        tFieldEdgeB.textProperty().addListener(
                createTFChangeListener(triangle.edgeBProperty(), tFieldEdgeB));

        //Adding listener to tFieldEdgeC
        tFieldEdgeC.textProperty().addListener(
                createTFChangeListener(triangle.edgeCProperty(), tFieldEdgeC));

        //labelCircumference TextProperty binded to triangle.getCircumferenceAsString()
        labelCircumference.textProperty().bind(triangle.getCircumferenceAsString());

        //labelArea TextProperty binded to triangle.getAreaAsString()
        labelArea.textProperty().bind(triangle.getAreaAsString());
    }

    /**
     * Creates ChangeListener for corresponding EdgeProperty (e.g. <code>tFieldEdgeA</code>'s listener sets
     * <code>IntegerProperty edgeA</code>, which is passed as <code>edge</code>);
     * hides <code>labelCircumference</code> and <code>labelArea</code> on invalid input
     * or when the triangle cannot be constructed
     *
     * @param edge The edge (<code>edgeA</code>, <code>edgeB</code> or <code>edgeC</code>)
     *             of <code>triangle</code> (instance of <code>Triangle</code>)
     *
     * @param tf The textfield whose contents are checked
     *           firstly for proper format (unsigned int) and secondly for proper value
     *
     * @return Instance of ChangeListener created using Lambda expression
     */
    private ChangeListener<String> createTFChangeListener(IntegerProperty edge, TextField tf) {
        return (observable, oldValue, newValue) -> {
            try {
                // parseUnsignedInt rejects a minus sign, so a negative length reverts the field.
                // "0" is accepted, and canBeConstructed then fails for it.
                edge.set(Integer.parseUnsignedInt(newValue)); //pokud nenastane NumberFormatException, uloží se do prop.
            } catch (NumberFormatException ex) {
                if (newValue.length() > 0 ) { //prázdný string nechám být a jen skryji výsledky
                    // Reverting fires this listener again with oldValue, which may clear
                    // errorLabel and show the results. The next lines run after that call, so the
                    // error text stays and the results end up hidden.
                    tf.setText(oldValue);
                    errorLabel.setText("Neplatná délka");
                }
                // On empty text the edge keeps its last value and only the results are hidden.
                labelCircumference.setVisible(false);
                labelArea.setVisible(false);
                // Returning skips the check below, so the error text just set is not overwritten.
                return;
            }

            // Only visibility changes here. The label texts already updated through their bindings
            // when edge.set ran.
            if (triangle.canBeConstructed()) {
                errorLabel.setText("");
                labelCircumference.setVisible(true);
                labelArea.setVisible(true);
            } else { //triangle.canBeConstructed() == false
                errorLabel.setText("Nesestrojitelý trojúhelník");
                labelCircumference.setVisible(false);
                labelArea.setVisible(false);
            }
        };
    }
}
