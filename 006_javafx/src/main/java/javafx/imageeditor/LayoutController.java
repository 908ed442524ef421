/*
 * Loads an image, shows it beside a writable copy, and converts the copy to greyscale in one of
 * two timed ways: pixel by pixel through Color objects, or in bulk through an int array. Both
 * conversions read from the original view and write to the edit view, so each run starts from the
 * unmodified image. Both expect loadImage to have filled the two views first.
 */
package javafx.imageeditor;

import java.io.File;
import java.net.URL;
import java.nio.IntBuffer;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;

public class LayoutController implements Initializable {

    @FXML
    private ImageView imViewOrig;
    @FXML
    private ImageView imViewEdit;
    @FXML
    private Label labelTimeRequired;

    @FXML
    void loadImage(ActionEvent event) {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Vyberte obrázek");
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("Obrázky", "*.png", "*.jpg"));
        File file = fileChooser.showOpenDialog(ImageEditor.getPrimaryStage());
        if (file != null) {
            Image image = new Image(file.toURI().toString());
            imViewOrig.setImage(image);
            PixelReader pr = imViewOrig.getImage().getPixelReader();
            // A loaded Image cannot be written to, so the edit view gets a WritableImage filled
            // from the original's pixels. The casts in both greyscale methods depend on this.
            WritableImage wi = new WritableImage(pr, (int) imViewOrig.getImage().getWidth(), (int) imViewOrig.getImage().getHeight());
            imViewEdit.setImage(wi);
        }
    }

    @FXML
    void close(ActionEvent event) {
        // Terminates the whole JVM immediately with status 0.
        System.exit(0);
    }

    @FXML
    void greyscale(ActionEvent event) {
        for (int j = 0; j < 1; j++) {
            PixelReader pr = imViewOrig.getImage().getPixelReader(); // Získání zdrojového obrázku ze kterého chceme načítat RGB
            WritableImage image = (WritableImage) imViewEdit.getImage(); // Získaní cílového obrázku do kterého zapisujeme RGB
            PixelWriter pw = image.getPixelWriter(); // Zapisovací objekt do obrázku image
            long beginTime = System.currentTimeMillis();
            for (int x = 0; x < imViewEdit.getImage().getWidth(); x++) {
                for (int y = 0; y < imViewEdit.getImage().getHeight(); y++) {
                    Color c = pr.getColor(x, y); // Načtení pixelu z pozice [x;y]
                    // The weights sum to 1, so the grey level stays on the channels' 0–1 scale, as
                    // the Color constructor requires.
                    double avg = (0.35 * c.getRed() + 0.5 * c.getGreen() + 0.15 * c.getBlue());
                    Color grey = new Color(avg, avg, avg, c.getOpacity());
                    pw.setColor(x, y, grey); // Uložení šedivého pixelu na pozici [x;y]
                }
            }
            labelTimeRequired.setText("Převedeno za: " + (System.currentTimeMillis() - beginTime) + " ms");
        }
    }
    
    @FXML
    void greyscaleWithBuffer(ActionEvent event) {
        for (int j = 0; j < 1; j++) {
            PixelReader pr = imViewOrig.getImage().getPixelReader(); // Získání zdrojového obrázku ze kterého chceme načítat RGB
            WritableImage image = (WritableImage) imViewEdit.getImage(); // Získaní cílového obrázku do kterého zapisujeme RGB
            PixelWriter pw = image.getPixelWriter(); // Zapisovací objekt do obrázku image
            long beginTime = System.currentTimeMillis();
            
            int width = (int) image.getWidth();
            int height = (int) image.getHeight();
            int[] pixels = new int[width * height];
            // In premultiplied ARGB the colour bytes are already scaled by alpha. Because the
            // weights sum to 1, the grey value never exceeds alpha, so the result stays valid.
            WritablePixelFormat<IntBuffer> pixelFormat = PixelFormat.getIntArgbPreInstance();
            // Copies the pixels row by row with a stride of width, so pixel (x, y) lands at index
            // y * width + x.
            pr.getPixels(0, 0, width, height, pixelFormat, pixels, 0, width);

            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                int a = c & 0xff_00_00_00;
                // The arithmetic shift can drag in the alpha sign bit, but the 0xff mask discards
                // it.
                int r = (c >> 0x10) & 0x00_00_00_ff;
                int g = (c >> 0x08) & 0x00_00_00_ff;
                int b = c & 0x00_00_00_ff;
                // For example, r = 200, g = 100 and b = 50 give 70 + 50 + 7.5 = 127.5, which is
                // truncated to 127.
                int gray = (int) (0.35 * r + 0.5 * g + 0.15 * b);
                pixels[i] = a | (gray << 0x10) | (gray << 0x08) | gray;
            }
            pw.setPixels(0, 0, width, height, pixelFormat, pixels, 0, width);

            labelTimeRequired.setText("Převedeno za: " + (System.currentTimeMillis() - beginTime) + " ms");
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

}
