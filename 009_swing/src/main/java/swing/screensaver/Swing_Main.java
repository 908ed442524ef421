package swing.screensaver;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Main window: the panel with the moving circles sits above the count field and the start button.
 */
public class Swing_Main extends JFrame {

    private final List<Circle> circles = new ArrayList<>();
    private final JTextField jTextField1 = new JTextField(5);

    private final JPanel jPanelKruhy = new JPanel() {
        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            for (Circle circle : circles) {
                // getX comes first: at an edge it starts the next leg, which getY then follows.
                int x = circle.getX();
                int y = circle.getY();
                g.setColor(circle.getColor());
                g.fillOval(x - circle.getRadius(), y - circle.getRadius(), 2 * circle.getRadius(), 2 * circle.getRadius());
            }
        }
    };

    public Swing_Main() {
        setTitle("Spořič obrazovky");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jPanelKruhy.setPreferredSize(new Dimension(800, 600));
        jPanelKruhy.setBackground(Color.WHITE);

        JButton jButton1 = new JButton("Spustit");
        jButton1.addActionListener(evt -> generate());
        JPanel jPanelOvladani = new JPanel();
        jPanelOvladani.add(new JLabel("Počet:"));
        jPanelOvladani.add(jTextField1);
        jPanelOvladani.add(jButton1);

        getContentPane().add(jPanelKruhy, BorderLayout.CENTER);
        getContentPane().add(jPanelOvladani, BorderLayout.SOUTH);
        pack();

        // Repaints about 60 times a second; each circle computes its position from the time.
        new Timer(1000 / 60, evt -> jPanelKruhy.repaint()).start();
    }

    /**
     * Adds as many circles as the text field states, each made for the panel's current size.
     */
    private void generate() {
        int count;
        try {
            count = Integer.parseInt(jTextField1.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Neplatný počet", "Chyba", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i = 0; i < count; i++) {
            circles.add(new Circle(jPanelKruhy.getWidth(), jPanelKruhy.getHeight()));
        }
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(() -> new Swing_Main().setVisible(true));
    }

}
