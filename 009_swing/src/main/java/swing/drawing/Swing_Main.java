/*
 * Builds a window with the drawing panel above a row of shape-type radio buttons, a count field
 * and a "Generovat" button. Pressing the button parses the count, calls the panel method for the
 * selected shape and prints the elapsed milliseconds to standard output. main picks the Nimbus
 * look and feel when it is installed, then creates the frame on the event dispatch thread.
 */
package swing.drawing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Swing_Main extends JFrame {

    /**
     * Makes the four radio buttons mutually exclusive; none starts selected, and until one is
     * chosen a click draws nothing but still prints a time.
     */
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanelKresleni jPanelKresleni1;
    private JTextField jTextField1;
    private JRadioButton rb_bezier_krivky;
    private JRadioButton rb_elipsy;
    private JRadioButton rb_kvadr_krivky;
    private JRadioButton rb_usecky;

    public Swing_Main() {
        this.initComponents();
    }
    
    /**
     * Components are created before the layouts refer to them, and pack runs last so the frame
     * takes the laid-out preferred size.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jPanelKresleni1 = new JPanelKresleni();
        jTextField1 = new JTextField();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        rb_usecky = new JRadioButton();
        rb_kvadr_krivky = new JRadioButton();
        rb_bezier_krivky = new JRadioButton();
        rb_elipsy = new JRadioButton();

        // Closing the window ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // clear() fills with this colour, so erasing paints the panel white.
        jPanelKresleni1.setBackground(new Color(255, 255, 255));

        // Replaces the layout the panel set in its own constructor: preferred width 0 and height
        // 728, both stretchable, so the panel's width follows the control row below it.
        GroupLayout jPanelKresleni1Layout = new GroupLayout(jPanelKresleni1);
        jPanelKresleni1.setLayout(jPanelKresleni1Layout);
        jPanelKresleni1Layout.setHorizontalGroup(
                jPanelKresleni1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanelKresleni1Layout.setVerticalGroup(
                jPanelKresleni1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 728, Short.MAX_VALUE)
        );

        jTextField1.setPreferredSize(new Dimension(50, 20));

        jLabel1.setText("Počet:");

        jButton1.setText("Generovat");

        // The listener only forwards to generate, which runs on the event dispatch thread and
        // blocks it while drawing.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generate(evt);
            }
        });

        jLabel2.setText("jLabel2");

        // Adding each button to the group before the text is set has no effect on the order; the
        // group only enforces single selection.
        buttonGroup1.add(rb_usecky);
        rb_usecky.setText("Úsečky");

        buttonGroup1.add(rb_kvadr_krivky);
        rb_kvadr_krivky.setText("Kvadratické křivky");

        buttonGroup1.add(rb_bezier_krivky);
        rb_bezier_krivky.setText("Beziérovy křivky");

        buttonGroup1.add(rb_elipsy);
        rb_elipsy.setText("Elipsy");
        rb_elipsy.setToolTipText("");

        // Horizontally, the panel stretches between the container gaps, and the controls sit in
        // one row after a fixed 216-pixel gap with a trailing gap of at least 395.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanelKresleni1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                .addGap(216, 216, 216)
                .addComponent(rb_usecky)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rb_kvadr_krivky)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rb_bezier_krivky)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rb_elipsy)
                .addGap(43, 43, 43)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addGap(18, 18, 18)
                .addComponent(jLabel2)
                .addContainerGap(395, Short.MAX_VALUE))
        );
        // Vertically, the panel keeps its preferred height, followed by a gap of at least 18 that
        // absorbs extra height, and then the controls aligned on their text baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanelKresleni1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1)
                .addComponent(jButton1)
                .addComponent(jLabel2)
                .addComponent(rb_usecky)
                .addComponent(rb_kvadr_krivky)
                .addComponent(rb_bezier_krivky)
                .addComponent(rb_elipsy)))
        );

        pack();
    }
    
    /**
     * Draws as many shapes of the selected kind as the text field states, then prints the elapsed
     * time. Empty or non-numeric text shows "Neplatný počet" and draws nothing.
     */
    private void generate(ActionEvent evt) {
        int count;
        try {
            // parseInt rejects empty text, non-digits and values outside the int range; a negative
            // number is accepted, and the draw loops then run zero times, so the panel is only
            // cleared.
            count = Integer.parseInt(this.jTextField1.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Neplatný počet", "Chyba", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Wall-clock milliseconds around the drawing calls only, so parsing and the error dialog
        // are not counted.
        long beginTime = System.currentTimeMillis();
        if (this.rb_usecky.isSelected()) {
            this.jPanelKresleni1.drawLines(count);
        } else if (this.rb_kvadr_krivky.isSelected()) {
            this.jPanelKresleni1.drawQuadCurves(count);
        } else if (this.rb_bezier_krivky.isSelected()) {
            // drawBezierCurve does not clear, so clearing once here lets all count curves
            // accumulate on one blank panel.
            this.jPanelKresleni1.clear();
            for(int i=0;i<count;i++) {
                this.jPanelKresleni1.drawBezierCurve();
            }
        } else if (this.rb_elipsy.isSelected()) {
            this.jPanelKresleni1.drawOvals(count);
        }
        // Printed for every valid count, including when no shape type is selected.
        System.out.println(System.currentTimeMillis() - beginTime);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // If Nimbus is missing the loop finds nothing and the default look and feel stays; any
        // failure while setting it is logged and startup continues.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Swing_Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Swing_Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Swing_Main.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Swing_Main.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Creating and showing the frame is queued onto the event dispatch thread, where Swing
        // components are meant to be built.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new Swing_Main().setVisible(true);
            }
        });
    }

}
