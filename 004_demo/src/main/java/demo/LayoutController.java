/*
 * Builds a small 3D scene for an FXML view and lets the user move the camera and light in it. The
 * scene holds a big blue sphere ringed by seeded random small spheres, three colored axis
 * cylinders, a white point light tied to three sliders, and a perspective camera, all inside a
 * depth-buffered SubScene in the injected anchor pane. initialize must run the setup steps in this
 * order, because rootInit adds the objects built before it and subSceneInit needs root and camera.
 * Mouse drags pan or rotate the camera when the button is released, and scrolling moves it along
 * Z.
 */
package demo;

import java.net.URL;
import java.util.Random;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.PointLight;
import javafx.scene.SceneAntialiasing;
import javafx.scene.SubScene;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Cylinder;
import javafx.scene.shape.Sphere;
import javafx.scene.transform.Rotate;

public class LayoutController implements Initializable {
    
    @FXML
    private AnchorPane anchorPane;
    @FXML
    private Slider lightXSldr;
    @FXML
    private Slider lightYSldr;
    @FXML
    private Slider lightZSldr;
    
    private Group spheresGroup;
    private Group axisGroup;
    private Group root;
    private PointLight light;
    private PerspectiveCamera camera;
    private SubScene subScene;
    
    /**
     * Press point, saved on mouse press and read on release to measure the drag.
     */
    private Point2D origin;
    private Point2D end;
    
    /**
     * How many small spheres spheresInit adds around the big one.
     */
    private final int NUM_OF_SMALL_SPHERES = 10;
    /**
     * Half-width of the cube the small spheres are placed in.
     */
    private final int SPHERE_OFFSET = 10;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        spheresInit();
        axisInit();
        lightInit();
        cameraInit();
        rootInit();
        subSceneInit();
        anchorPaneInit();
    }
    
    /**
     * The fixed seed 0 gives the same positions and colors on every run.
     */
    private void spheresInit() {
        // Big blue sphere in the middle
        Random rand = new Random(0);
        PhongMaterial sphereMat = new PhongMaterial(Color.BLUE);
        sphereMat.setSpecularColor(Color.AQUA);
        Sphere bigSphere = new Sphere(5);
        bigSphere.setMaterial(sphereMat);
        
        spheresGroup = new Group();
        spheresGroup.getChildren().add(bigSphere);
        
        for (int i = 0; i < NUM_OF_SMALL_SPHERES; i++) {
            Sphere s = new Sphere(1);
            // nextInt(20) yields 0 to 19, so each coordinate is an integer from -10 to 9.
            s.setTranslateX(-SPHERE_OFFSET + rand.nextInt(2 * SPHERE_OFFSET));
            s.setTranslateY(-SPHERE_OFFSET + rand.nextInt(2 * SPHERE_OFFSET));
            s.setTranslateZ(-SPHERE_OFFSET + rand.nextInt(2 * SPHERE_OFFSET));
            
            // Each RGB channel is random in [0, 1), with full opacity.
            s.setMaterial(new PhongMaterial(new Color(rand.nextDouble(),
                rand.nextDouble(), rand.nextDouble(), 1)));
            
            spheresGroup.getChildren().add(s);
        }
    }
    
    private void axisInit() {
        // A Cylinder runs along Y by default, so turning it 90 degrees about Z lays it along X.
        // Its length of 30 spans -15 to 15, which covers the sphere cube.
        Cylinder xAxis = new Cylinder(.1, 30);
        xAxis.setRotationAxis(Rotate.Z_AXIS);
        xAxis.setRotate(90);
        xAxis.setMaterial(new PhongMaterial(Color.GREEN));
        
        Cylinder yAxis = new Cylinder(.1, 30);
        // Turning about its own long axis leaves this cylinder along Y.
        yAxis.setRotationAxis(Rotate.Y_AXIS);
        yAxis.setRotate(90);
        yAxis.setMaterial(new PhongMaterial(Color.RED));
        
        Cylinder zAxis = new Cylinder(.1, 30);
        zAxis.setRotationAxis(Rotate.X_AXIS);
        zAxis.setRotate(90);
        zAxis.setMaterial(new PhongMaterial(Color.ORANGE));
        
        axisGroup = new Group(xAxis, yAxis, zAxis);
    }
    
    private void lightInit() {
        light = new PointLight();
        light.setColor(Color.WHITE);
        
        // These bindings move the light as soon as a slider moves.
        light.translateXProperty().bind(lightXSldr.valueProperty());
        // The Y slider moves the light in depth (Z) and the Z slider moves it vertically (Y).
        light.translateZProperty().bind(lightYSldr.valueProperty());
        light.translateYProperty().bind(lightZSldr.valueProperty());
    }
    
    private void cameraInit() {
        // With a fixed eye the camera starts at the origin looking toward +Z, so moving it to -25
        // puts the scene center in front of it.
        camera = new PerspectiveCamera(true);
        camera.setTranslateZ(-25);
    }
    
    private void rootInit() {
        root = new Group();
        root.getChildren().addAll(axisGroup, spheresGroup, camera, light);
    }
    
    private void subSceneInit() {
        // Size comes from the pane's preferred size at this point. The true flag requests a depth
        // buffer so nearer shapes hide farther ones.
        subScene = new SubScene(root, anchorPane.getPrefWidth(), anchorPane.getPrefHeight(),
            true, SceneAntialiasing.BALANCED);
        subScene.setCamera(camera);
    }
    
    private void anchorPaneInit() {
        anchorPane.getChildren().add(subScene);
        anchorPane.setOnMousePressed((MouseEvent event) -> {
            origin = new Point2D(event.getX(), event.getY());
        });
        
        anchorPane.setOnMouseReleased((MouseEvent event) -> {
            end = new Point2D(event.getX(), event.getY());
            double dx = end.getX() - origin.getX();
            double dy = end.getY() - origin.getY();
            // A primary drag pans by a tenth of the pixel distance, so dragging 50 px right moves
            // the camera 5 units along +X.
            if(event.getButton().equals(MouseButton.PRIMARY)) {
                camera.setTranslateX(camera.getTranslateX() + dx / 10);
                camera.setTranslateY(camera.getTranslateY() + dy / 10);
            }
            if(event.getButton().equals(MouseButton.MIDDLE)) {
                // Each middle drag adds two more Rotate transforms, so rotations add up over time.
                // Other buttons do nothing.
                camera.getTransforms().add(new Rotate(dx / 10, Rotate.Y_AXIS));
                camera.getTransforms().add(new Rotate(dy / -10, Rotate.X_AXIS));
            }
        });
        
        anchorPane.setOnScroll((ScrollEvent event) -> {
            double dz = event.getDeltaY();
            // A scroll deltaY of 40 moves the camera 4 units along +Z, toward the scene.
            camera.setTranslateZ(camera.getTranslateZ() + dz / 10);
        });
    }
    
}
