/*
 * Builds a fixed-size JavaFX window where three text fields take triangle edge lengths and a
 * button computes the perimeter. start arranges three label-and-field rows, a shared result label
 * and the button in a centered column. The button handler parses all three fields, checks the
 * triangle inequality and writes either the perimeter or an error message into that result label.
 */
package triangle.code;

import javafx.application.Application;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/*
    Program počítající obvod trojúhelníku zadaného stranami ('a', 'b', 'c')
 */
public class Main extends Application {
    /**
     * The same prefix is used for the initial label text and for every computed result.
     */
    private static final String labelCircumferenceText = "Obvod je: ";
    private static final int TEXT_FIELD_PREF_WIDTH = 50;
    private static final int BOX_SPACING = 10;  // výchozí vzdálenost mezi objekty

    @Override
    public void start(Stage stage) throws Exception {
        //hlavní VBox kontejner
        VBox vbox;

        //ostatní
        Label labelEdgeA, labelEdgeB, labelEdgeC, labelCircumference;
        TextField tFieldEdgeA, tFieldEdgeB, tFieldEdgeC;
        Button btn_spocitat;
        HBox hBoxEdgeA, hBoxEdgeB, hBoxEdgeC; //kontejnery pro lepší rozložení

        //inicializace ostatních
        labelEdgeA = new Label("Délka strany a: ");
        labelEdgeB = new Label("Délka strany b: ");
        labelEdgeC = new Label("Délka strany c: ");
        labelCircumference = new Label(labelCircumferenceText);

        tFieldEdgeA =  new TextField();
        tFieldEdgeB =  new TextField();
        tFieldEdgeC =  new TextField();
        tFieldEdgeA.setPrefWidth(TEXT_FIELD_PREF_WIDTH);
        tFieldEdgeB.setPrefWidth(TEXT_FIELD_PREF_WIDTH);
        tFieldEdgeC.setPrefWidth(TEXT_FIELD_PREF_WIDTH);

        hBoxEdgeA = new HBox(BOX_SPACING, labelEdgeA, tFieldEdgeA);
        hBoxEdgeB = new HBox(BOX_SPACING, labelEdgeB, tFieldEdgeB);
        hBoxEdgeC = new HBox(BOX_SPACING, labelEdgeC, tFieldEdgeC);
        hBoxEdgeA.setAlignment(Pos.CENTER);
        hBoxEdgeB.setAlignment(Pos.CENTER);
        hBoxEdgeC.setAlignment(Pos.CENTER);

        btn_spocitat = new Button("Spočítat");
        btn_spocitat.setOnAction(event -> {
            long edgeA, edgeB, edgeC;
            try {
                // parseUnsignedInt rejects empty text, signs such as "-3" and non-digits, and
                // widening to long keeps large inputs positive, so "4000000000" becomes
                // 4000000000.
                edgeA = Integer.toUnsignedLong(Integer.parseUnsignedInt(tFieldEdgeA.getText()));
                edgeB = Integer.toUnsignedLong(Integer.parseUnsignedInt(tFieldEdgeB.getText()));
                edgeC = Integer.toUnsignedLong(Integer.parseUnsignedInt(tFieldEdgeC.getText()));
            } catch (NumberFormatException ex) {
                // One bad field aborts the whole calculation and replaces any earlier result.
                labelCircumference.setText("Neplatná délka");
                return;
            }
            // Each pair of edges must strictly exceed the third, and the long sums cannot
            // overflow; for example, 1, 2, 3 fails because 1+2 is not greater than 3, while 3, 4,
            // 5 shows 12.
            if ((edgeA + edgeB > edgeC) && (edgeA + edgeC > edgeB) && (edgeB + edgeC > edgeA))
                labelCircumference.setText(labelCircumferenceText + (edgeA + edgeB + edgeC));
            else labelCircumference.setText("Nesestrojitelný trojúhelník!");
        });

        //zabalení kontejnerů do hlavního kontejneru
        vbox = new VBox(BOX_SPACING, hBoxEdgeA, hBoxEdgeB, hBoxEdgeC, labelCircumference, btn_spocitat);
        vbox.setAlignment(Pos.CENTER);

        Scene scene = new Scene(vbox, 300, 200);
        stage.setScene(scene);
        stage.setTitle("Obvod trojúhelníku");
        stage.setResizable(false);

        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
