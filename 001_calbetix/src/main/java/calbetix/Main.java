/*
 * Plots how often standard normal samples fall on each value rounded to one decimal, as a JavaFX
 * line chart. start builds the chart and adds the single series from generujData, which samples
 * TO_GENERATE values, counts them per rounded value and returns the counts in ascending value
 * order.
 */
package calbetix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.stage.Stage;

public class Main extends Application {

    private static final int TO_GENERATE = 100000;

    @Override
    public void start(Stage primaryStage) {
        final NumberAxis xAxis = new NumberAxis();
        final NumberAxis yAxis = new NumberAxis();

        final LineChart<Number, Number> densityChart
                = new LineChart<Number, Number>(xAxis, yAxis);
        densityChart.setTitle("Hustota normálního rozdělení");
        densityChart.setCreateSymbols(false);

        densityChart.getData().add(generujData(TO_GENERATE));

        Scene scene = new Scene(densityChart, 800, 600);

        primaryStage.setTitle("CalbeTix");
        primaryStage.setScene(scene);
        primaryStage.show();



    }

    private static XYChart.Series generujData(int n) {
        HashMap<Double, Integer> cetnost = new HashMap();
        XYChart.Series series = new XYChart.Series();

        Random rand = new Random();
        for(int i = 0; i < n; i++) {
            //zaokrouhleni na jedno desetinne misto
            double d = Math.round(rand.nextGaussian() * 10) / 10d;
            // The y values are raw counts, not normalized, so near 0 each 0.1-wide bin expects
            // about 100000 × 0.1 × 0.399 ≈ 3989 hits.
            if(cetnost.containsKey(d))
                cetnost.replace(d, cetnost.get(d) + 1);
            else
                cetnost.put(d, 1);
        }

        ArrayList<Double> al = new ArrayList<>(cetnost.keySet());  //mnozina klicu
        // HashMap key order is unspecified, so keys are sorted to add points in ascending x order.
        Collections.sort(al);
        Iterator<Double> it = al.iterator();
        while(it.hasNext()) {
            double aktKlic = it.next();
            series.getData().add(new XYChart.Data(aktKlic, cetnost.get(aktKlic)));

        }
        series.setName("Hustota, generovano " + n + " cisel.");
        return series;

    }

    public static void main(String[] args) {
        // launch creates the Application instance and calls start on the JavaFX application
        // thread.
        launch(args);
    }
}
