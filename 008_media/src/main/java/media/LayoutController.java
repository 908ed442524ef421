/*
 * Runs a JavaFX screen with two separate players: a streamed video shown in the MediaView with
 * play/pause and mute controls, and an MP3 clip picked from disk with play and stop buttons. The
 * FXML loader injects the annotated fields and then calls initialize, which builds the video
 * player and wires the clip buttons. The video handlers rely on mediaPlayer having been built
 * there.
 */
package media;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.media.AudioClip;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.FileChooser;

public class LayoutController implements Initializable {

    @FXML
    private Button buttonPlayPause;
    @FXML
    private Button buttonOpenAudioClip;
    @FXML
    private Button buttonPlayAudioClip;
    @FXML
    private Button buttonStopAudioClip;

    
    @FXML 
    private MediaView mediaView;
    @FXML
    private Label labelCurrentAudioClip;
    
   
    private AudioClip audioClip;
    
    
    private Media media;
    private MediaPlayer mediaPlayer;

    private final String SAMPLE_VIDEO = "http://www.mediacollege.com/video-gallery/testclips/20051210-w50s.flv";

    @FXML
    private void playOrPouse() {
        // Any status other than PLAYING falls to the else branch and starts playback; the button
        // text shows what the next click will do.
        if (mediaPlayer.getStatus() == MediaPlayer.Status.PLAYING) {
            mediaPlayer.pause();
            buttonPlayPause.setText(">");
        } else {
            mediaPlayer.play();
            buttonPlayPause.setText("||");
        }
    }

    @FXML
    private void muteOrUnmute(ActionEvent event) {
        // Flips the player's current mute flag, so one handler serves both directions.
        mediaPlayer.setMute(!mediaPlayer.isMute());
    }

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        media = new Media(SAMPLE_VIDEO);
        mediaPlayer = new MediaPlayer(media);
        mediaView.setMediaPlayer(mediaPlayer);
        // Stopping rewinds to the start, so the next click replays from the beginning; resetting
        // the text keeps it in step with playOrPouse.
        mediaPlayer.setOnEndOfMedia(() -> {
            mediaPlayer.stop();
            buttonPlayPause.setText(">");
        });

        buttonOpenAudioClip.setOnAction((event) -> {
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Vyberte audio klip");
            fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("MP3 soubory", "*.mp3"));

            // Main stores the stage only after the FXML has loaded, but this handler runs on a
            // click, after start has finished. Returns null if the dialog is cancelled.
            File clip = fileChooser.showOpenDialog(Main.getPrimaryStage());

            if (clip != null) {
                // AudioClip takes a URL string, hence the file-to-URI conversion; each new pick
                // replaces the previous clip.
                audioClip = new AudioClip(clip.toURI()
                        .toString());
                labelCurrentAudioClip.setText(clip.getName());
            }

        });

        buttonPlayAudioClip.setOnAction((event) -> {
            // Ignores clicks made before any file has been chosen.
            if (audioClip != null) {
                audioClip.play();
            }
        });
        
        buttonStopAudioClip.setOnAction((event) -> {
            if (audioClip != null) {
                audioClip.stop();
            }
        });

    }

}
